/*
 * Installs a MySQL instance by staging config files and data in a working directory, fixing owners
 * and modes there, and then unpacking the tree at its destination. It runs from the command line
 * through executeCommand, where the options pick the install and start steps, or from code through
 * install(instance, target). Every step finds its paths through the same options and BdoDirs, so
 * the tree that init builds is the one that install archives.
 */
package br.com.solmerix.rio.bdo;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.RioBootstrap;
import br.com.solmerix.rio.core.os.Procs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;
import java.net.URL;

class BdoInstall extends AbstractRioCommand<BdoInstallOptions> implements
    BdoInstallCommand {

  private final BdoDirs dirs;

  @Inject
  public BdoInstall(BdoDirs dirs) {
    this.dirs = dirs;
  }

  @Override
  protected String getCommandName() {
    return "bdo install";
  }

  @Override
  protected BdoInstallOptions newOptions() {
    return new BdoInstallOptions();
  }

  @Override
  public void install(BdoInstance instance, Directory target) {
    BdoInstallOptions options = instance.toInstallOptions(target);

    // This path calls initMessages itself and then always runs init and install; it never checks
    // options.start.
    initMessages();

    init(options);
    install(options);
  }

  @Override
  protected void executeCommand(BdoInstallOptions options) {
    init(options);
    if (options.install) {
      install(options);
    }
    if (options.start) {
      start(options);
    }
  }

  /**
   * Order matters: files and data must be staged before ownership and modes are fixed over that
   * tree.
   */
  private void init(BdoInstallOptions options) {
    initPrepare(options);
    initData(options);
    initChown(options);
    initChmod(options);
  }

  private void initPrepare(BdoInstallOptions options) {
    String name = options.name;

    Directory installVar = options.installVar(dirs);

    infoAction("prepare");
    info("Staging files at %s.", installVar.getAbsolutePath());

    // Templates get per-instance names built from the format and the name, for example name "main"
    // gives my-main.cnf; they are evaluated against the options and then copied into the staging
    // directory.
    resourcesAt("/bdo/install")
        .map("etc/conf.d/mysql", "/etc/conf.d/mysql-%s", name)
        .map("etc/init.d/mysql", "/etc/init.d/mysql-%s", name)
        .map("etc/mysql/my.cnf", "/etc/mysql/my-%s.cnf", name)
        .evalWith(options)
        .only("etc/conf.d/mysql")
        .only("etc/mysql/my.cnf")
        .copyTo(installVar);
  }

  private void initData(BdoInstallOptions options) {
    infoAction("data");
    info("Creating mysql data files.");

    URL url = options.getDataUrl();
    File file = options.getDataFile(dirs);

    RioBootstrap.copy(url, file);

    Directory dataDir = options.getDataDir(dirs);

    untar(file).bunzip2().preserve().toDir(dataDir);
  }

  private void initChown(BdoInstallOptions options) {
    infoAction("chown");
    info("Fixing ownerships.");

    Directory installVar = options.installVar(dirs);

    // Everything staged is owned by root except the MySQL data tree, which the mysql user owns
    // recursively.
    chown(installVar)
        .file("etc").to("root.root").recursively()
        .file("var").to("root.root")
        .file("var/lib").to("root.root")
        .file("var/lib/mysql").to("mysql.mysql").recursively()
        .exec();
  }

  private void initChmod(BdoInstallOptions options) {
    infoAction("chmod");
    info("Fixing modes.");

    Directory installVar = options.installVar(dirs);
    String scriptName = options.getScriptName();

    chmod(installVar)
        .file("etc/init.d/" + scriptName).to(755)
        .file("var/lib/mysql").to(770)
        .exec();
  }

  private void install(BdoInstallOptions options) {
    infoAction("move");
    info("Moving files to destination.");

    Directory installVar = options.installVar(dirs);
    File file = options.getMoveFile(dirs);
    Directory dest = options.getDest();

    // Moving through a tar archive with preserve keeps the owners and modes that init set.
    tar(installVar).preserve()
        .add(".")
        .toFile(file);

    untar(file).preserve()
        .toDir(dest);
  }

  private void start(BdoInstallOptions options) {
    infoAction("start");
    info("Starting...");

    String name = options.getScriptName();

    // The script is added to the default runlevel before it is started.
    Procs.newCommand()
        .add("rc-update").add("add").add(name).add("default")
        .exec();

    Procs.newCommand()
        .add("/etc/init.d/" + name).add("start")
        .exec();
  }

}
