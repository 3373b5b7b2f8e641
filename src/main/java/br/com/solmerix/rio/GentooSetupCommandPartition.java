/*
 * Partitions the target device with an sfdisk script copied from the resources into the temp dir.
 * It then lets each configured GentooFilesystem run against the command.
 */
package br.com.solmerix.rio;

import br.com.solmerix.rio.core.os.Procs;
import br.com.solmerix.way.base.io.Directory;

import java.util.List;

class GentooSetupCommandPartition extends AbstractGentooSetupCommand {

  public GentooSetupCommandPartition(GentooSetup setup) {
    super(setup);
  }

  @Override
  void execute() {
    Directory osVar = pojo.getTempDir();

    String sfdiskName = pojo.getSfdisk();
    String device = pojo.getDevice();

    infoAction("partition");

    info("Partitioning target device.");

    resourcesAt(pojo.getResources())
      .add(sfdiskName)
      .copyTo(osVar);

    // This goes through sh -c because the input redirection needs a shell. For example, device
    // /dev/sda and script layout give sfdisk /dev/sda < followed by the absolute path of layout in
    // the temp dir.
    Procs.newCommand()
      .add("sh")
      .add("-c")
      .add("sfdisk %s < %s", device, osVar.fileAt(sfdiskName).getAbsolutePath())
      .exec();

    List<GentooFilesystem> fsList = pojo.getFsList();
    for (GentooFilesystem fs : fsList) {
      fs.exec(command);
    }
  }

}
