/*
 * When the stage3 flag is set, downloads the stage3 tarball into the target directory and unpacks
 * it into the mount directory, which the later steps populate and chroot into.
 */
package br.com.solmerix.rio.kdo.os;

import java.io.File;
import java.net.URL;

class KdoOsPrepareStage3 {

  private final KdoOsPrepareOptions options;

  public KdoOsPrepareStage3(KdoOsPrepareOptions options) {
    this.options = options;
  }

  public void execute() {
    if (options.stage3) {
      execute0();
    }
  }

  private void execute0() {
    URL stage3Url = options.getStage3Url();
    File stage3File = options.getStage3File();

    KdoOsPrepare.copy(stage3Url, stage3File);
    
    File mountDir = options.getMountDir();
    
    KdoOsPrepare.extract(stage3File, mountDir);
  }
  
}
