/*
 * Downloads the stage3 file named in the settings from the configured server into the temp dir,
 * where the unpack command later reads it.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

class GentooSetupCommandDownload extends AbstractGentooSetupCommand {

  public GentooSetupCommandDownload(GentooSetup setup) {
    super(setup);
  }

  @Override
  void execute() {
    HttpServer server = pojo.getServer();
    String stage3Name = pojo.getStage3();
    Directory osVar = pojo.getTempDir();

    infoAction("download");

    info("Downloading required files.");

    server
      .download(stage3Name).toDir(osVar);
  }

}
