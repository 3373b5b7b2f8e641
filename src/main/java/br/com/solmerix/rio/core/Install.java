/*
 * Implements the "install" command, which stages the rio launcher and jar in a rio folder under
 * the user's var directory and then copies them to a target. executeCommand runs flag-selected
 * steps in a fixed order: prepare, local copy, remote install to every configured workstation,
 * then clean-up. prepare empties the staging folder, downloads the files from the file server, and
 * sets ownership and the launcher's mode. toDir takes the same path from code by setting the local
 * flag.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.HttpServer;
import br.com.solmerix.rio.RioDirs;
import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.etc.Etcs;

import com.google.inject.Inject;

class Install extends AbstractRioCommand<InstallOptions>
implements InstallCommand {

  private final RioDirs dirs;

  private final Etcs etcs;

  @Inject
  public Install(RioDirs dirs, Etcs etcs) {
    this.dirs = dirs;
    this.etcs = etcs;
  }

  @Override
  protected String getCommandName() {
    return "install";
  }

  @Override
  protected InstallOptions newOptions() {
    return new InstallOptions();
  }

  @Override
  public void toDir(Directory dir) {
    // Runs before executeCommand, whose steps report progress through infoAction and info.
    initMessages();

    final InstallOptions options;
    options = newOptions();
    // With local set, executeCommand calls prepare and then local; for example, toDir on /opt/x
    // stages the files freshly and then copies them into /opt/x.
    options.local = true;
    options.target = dir.getAbsolutePath();

    executeCommand(options);
  }

  @Override
  protected void executeCommand(InstallOptions options) {
    final Directory userVar;
    userVar = dirs.userVar();

    final Directory rioVar;
    rioVar = userVar.dirAt("rio");

    final Directory targetDir;
    targetDir = options.targetDir();

    // Both --prepare and --local call prepare, so passing both empties the staging folder and
    // downloads twice.
    if (options.prepare) {
      prepare(options);
    }
    if (options.local) {
      prepare(options);
      local(rioVar, targetDir);
    }
    // Sends whatever rioVar holds at this point, so it relies on staging done earlier in this run
    // or in a previous one.
    if (options.workstations) {
      workstations(rioVar, targetDir);
    }
    // Runs last so the staged files stay available to the local and workstation steps.
    if (options.cleanup) {
      cleanUp(rioVar);
    }
  }

  private void prepare(InstallOptions options) {
    final HttpServer fileServer;
    fileServer = options.fileServer();

    infoAction("dirs");
    info("Preparing directories.");

    final Directory userVar;
    userVar = dirs.userVar();

    final Directory rioVar;
    rioVar = userVar.dirAt("rio");

    // Emptying first ensures no file from an earlier staging is carried into the install.
    rioVar.deleteContents();
    rioVar.dirAt("usr/bin");
    rioVar.dirAt("usr/lib64/rio");

    infoAction("download");
    info("Downloading and staging required files.");
    // Downloads the server paths rio/rio and rio/rio.jar to the staged launcher and jar locations
    // under rioVar.
    download(fileServer)
    .to(rioVar)
    .map("rio/rio", "usr/bin/rio")
    .map("rio/rio.jar", "usr/lib64/rio/rio.jar")
    .exec();

    infoAction("chown");
    info("Changing ownerships.");
    // Everything under usr becomes owned by root, which the copied tree keeps.
    chown(rioVar)
    .file("usr").to("root.root").recursively()
    .exec();

    infoAction("chmod");
    info("Changing modes.");
    chmod(rioVar)
    .file("usr/bin/rio").to(755)
    .exec();
  }

  private void local(Directory rioVar, Directory targetDir) {
    infoAction("local");
    info("Moving to final location.");
    install(rioVar)
    .to(targetDir);
  }

  private void workstations(Directory rioVar, Directory targetDir) {
    infoAction("workstations");
    info("Installing at workstations.");

    final Workstations workstations;
    // The workstation list is read from the config store on every run, so later additions are
    // included.
    workstations = etcs.read(Workstations.class);

    workstations.remoteInstall(rioVar)
    .to(targetDir);
  }

  private void cleanUp(Directory rioVar) {
    infoAction("clean");
    info("Cleaning up.");
    rioVar.deleteContents();
  }

}
