/*
 * Copies configuration resources into the mounted system and downloads the queued distfiles. The
 * resource pipeline reads the list and map paths, evaluates templates with the configured context
 * and copies only /etc/portage/make.conf into the mount directory.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import java.util.List;

class GentooPrepareCommandObjectos extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandObjectos(GentooPrepare installer) {
    super(installer);
  }

  @Override
  void execute() {
    String resourcesAt = pojo.getResourcesAt();
    String resourcesList = pojo.getResourcesList();
    String resourcesMap = pojo.getResourcesMap();
    Object resourceContext = pojo.getResourceContext();
    Directory mountDir = pojo.getMountDir();
    List<GentooFetch> fetchList = pojo.getFetchList();

    infoAction("objectos");

    info("Applying objectos configuration.");

    resourcesAt(resourcesAt)
        .addFromListAt(resourcesList)
        .mapFromListAt(resourcesMap)
        .evalWith(resourceContext)
        .only("/etc/portage/make.conf")
        .copyTo(mountDir);

    // Each queued fetch name is downloaded into usr/portage/distfiles under the mount directory;
    // with an empty fetch list the distfiles server is never used.
    for (GentooFetch fetch : fetchList) {
      HttpServer distfilesServer = pojo.getDistfilesServer();
      distfilesServer
          .download(fetch.toString())
          .toDir(mountDir.dirAt("usr/portage/distfiles"));
    }
  }

}
