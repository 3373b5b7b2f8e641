/*
 * Fetches the stage3 and portage archives from the file server into the temp dir. It then unpacks
 * stage3 into the mount dir and the portage snapshot into the mount dir's usr subdirectory.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

class GentooPrepareCommandStage extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandStage(GentooPrepare prepare) {
    super(prepare);
  }

  @Override
  void execute() {
    HttpServer fileServer       = pojo.getFileServer();
    Directory  tempDir          = pojo.getTempDir();
    Directory  mountDir         = pojo.getMountDir();

    infoAction("stage");

    info("Staging required files.");

    download(fileServer)
      .to(tempDir)

      .add("stage3-amd64.tar.bz2")
      .add("portage.tar.bz2")

      .exec();

    info();
    info("Unpacking stage3 file.");

    untar(tempDir.fileAt("stage3-amd64.tar.bz2"))
      .bunzip2()
      .preserve()
      .toDir(mountDir);

    info();
    info("Unpacking portage snapshot.");

    // This runs after the stage3 unpack, and both archive names here must match the two downloaded
    // above.
    untar(tempDir.fileAt("portage.tar.bz2"))
      .bunzip2()
      .preserve()
      .toDir(mountDir.dirAt("usr"));
  }

}
