/*
 * When the portage flag is set, downloads the package tree snapshot into the target directory,
 * then unpacks it under the usr folder of the mount directory rather than its root.
 */
package br.com.solmerix.rio.kdo.os;

import java.io.File;
import java.net.URL;

class KdoOsPreparePortage {

  private final KdoOsPrepareOptions options;

  public KdoOsPreparePortage(KdoOsPrepareOptions options) {
    this.options = options;
  }

  public void execute() {
    if (options.portage) {
      execute0();
    }
  }

  private void execute0() {
    URL portageSnapshotUrl = options.getPortageSnapshotUrl();
    File portageSnapshotFile = options.getPortageSnapshotFile();

    KdoOsPrepare.copy(portageSnapshotUrl, portageSnapshotFile);
    
    File mountDir = options.getMountDir();
    File portDir = new File(mountDir, "usr");
    
    KdoOsPrepare.extract(portageSnapshotFile, portDir);
  }
  
}
