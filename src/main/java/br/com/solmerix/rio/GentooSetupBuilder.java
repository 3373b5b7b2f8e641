/*
 * Read-only view of the settings a setup command needs: target device, mount and temp dirs,
 * download server, resource and file names, and the configured lists.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import java.util.List;

interface GentooSetupBuilder {

  String getDevice();

  Directory getMountDir();

  String getResources();

  HttpServer getServer();

  String getSfdisk();

  String getStage3();

  Directory getTempDir();

  List<GentooFilesystem> getFsList();

  List<GentooMkdir> getMkdirList();

  List<GentooMount> getMountList();

  List<GentooSymlink> getSymlinkList();

}
