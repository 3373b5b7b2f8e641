/*
 * Applies every queued chmod entry inside the mounted system, adding all of them to one ChmodAt
 * and running it once.
 */
package br.com.solmerix.rio;

import br.com.solmerix.rio.core.os.ChmodAt;
import br.com.solmerix.way.base.io.Directory;

import java.util.List;

class GentooPrepareCommandChmod extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandChmod(GentooPrepare installer) {
    super(installer);
  }

  @Override
  void execute() {
    Directory mountDir = pojo.getMountDir();
    List<GentooChmod> chmodList = pojo.getChmodList();

    infoAction("chmod");
    info("Setting file modes");

    // Every entry adds itself to this single batch, so nothing runs until exec below.
    ChmodAt at = chmod(mountDir);

    for (GentooChmod chmod : chmodList) {
      chmod.addTo(at);
    }

    at.exec();
  }

}
