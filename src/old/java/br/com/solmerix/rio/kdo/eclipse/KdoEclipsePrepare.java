/*
 * Runs the IDE preparation command: parses flags, turns on every step when none was given, then
 * passes the same options to four injected steps in a fixed order. Each step exposes a
 * shouldExecute that reads its own flag.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.way.cli.Args;

import com.google.inject.Inject;

class KdoEclipsePrepare implements KdoEclipsePrepareCommand {

  private final KdoEclipsePrepareDownload download;
  private final KdoEclipsePrepareExtract extract;
  private final KdoEclipsePreparePlugins plugins;
  private final KdoEclipsePrepareObjectos objectos;

  @Inject
  public KdoEclipsePrepare(KdoEclipsePrepareDownload download,
                           KdoEclipsePrepareExtract extract,
                           KdoEclipsePreparePlugins plugins,
                           KdoEclipsePrepareObjectos objectos) {
    this.download = download;
    this.extract = extract;
    this.plugins = plugins;
    this.objectos = objectos;
  }

  @Override
  public void execute(Args args) {
    KdoEclipsePrepareOptions options = new KdoEclipsePrepareOptions();

    args.parse(options);

    options.all();

    // Download clears the working directory, so it must come before extract; plugins and objectos
    // both target its eclipse subfolder.
    download.execute(options);
    extract.execute(options);
    plugins.execute(options);
    objectos.execute(options);
  }

}
