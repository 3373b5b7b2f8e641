package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.way.cli.Args;

import com.google.inject.Inject;

/**
 * Backs up the Eclipse installed in ~/kdo, downloads the kdo Eclipse, extracts it and applies the
 * objectos settings; with no step flag every step runs.
 */
class KdoEclipseInstall implements KdoEclipseInstallCommand {

  private final KdoEclipseInstallBackup backup;
  private final KdoEclipseInstallDownload download;
  private final KdoEclipseInstallExtract extract;
  private final KdoEclipseInstallObjectos objectos;

  @Inject
  public KdoEclipseInstall(KdoEclipseInstallBackup backup,
                           KdoEclipseInstallDownload download,
                           KdoEclipseInstallExtract extract,
                           KdoEclipseInstallObjectos objectos) {
    this.backup = backup;
    this.download = download;
    this.extract = extract;
    this.objectos = objectos;
  }

  @Override
  public void execute(Args args) {
    KdoEclipseInstallOptions options = new KdoEclipseInstallOptions();

    args.parse(options);

    options.all();

    backup.execute(options);
    download.execute(options);
    extract.execute(options);
    objectos.execute(options);
  }

}
