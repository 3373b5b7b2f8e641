/*
 * Runs eto os prepare. It configures one GentooPrepare from the options and a fixed list of
 * fetches, drivers, directories, moves, symlinks, file modes, a user account and default services.
 * It then runs the steps. mkdir runs on every call, and each other step runs only when its flag is
 * set, in a fixed order. The bdo step is handed to Bdo with three MySQL instances in the mount
 * dir.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.Gentoo;
import br.com.solmerix.rio.GentooPrepare;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.bdo.Bdo;
import br.com.solmerix.rio.bdo.BdoInstance;
import br.com.solmerix.rio.bdo.BdoInstances;
import br.com.solmerix.rio.eto.EtoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

class EtoOsPrepare
    extends AbstractRioCommand<EtoOsPrepareOptions>
    implements EtoOsPrepareCommand {

  private final Bdo bdo;
  private final Gentoo gentoo;
  private final EtoDirs etoDirs;

  @Inject
  public EtoOsPrepare(Bdo bdo, Gentoo gentoo, EtoDirs etoDirs) {
    this.bdo = bdo;
    this.gentoo = gentoo;
    this.etoDirs = etoDirs;
  }

  protected String getCommandName() {
    return "eto os prepare";
  }

  @Override
  protected EtoOsPrepareOptions newOptions() {
    return new EtoOsPrepareOptions();
  }

  @Override
  protected void executeCommand(EtoOsPrepareOptions options) {
    OsDirs dirs = options.dirs(etoDirs);

    // The builder only records the plan; nothing runs until the step methods below are called.
    GentooPrepare installer = gentoo
        .prepare(this)
        .tempDirAt(dirs.osVar())
        .mountDirAt(dirs.mountDir())
        .stageServer(options.fileServer())
        .distfilesServer(options.distfilesServer())
        .resourcesAt(options.resourcesDir())
        .resourcesListAt(options.resourcesList())
        .resourcesMapAt(options.resourcesMap())
        .resourcesContext(options)
        .setProfileTo(4)
        .kernelVersion("3.10.17")
        .usepkg(options.usepkg)
        .fetch("google-chrome-beta_32.0.1700.14-1_amd64.deb")
        .fetch("jdk-6u45-linux-x64.bin")
        .realtek("r8101-1.025.00")
        .realtek("r8168-8.038.00")
        .emerge("app-emulation/virtualbox-modules")
        .mkdir("/home")
        .mkdir("/srv")
        .move("/home").to("/srv/home")
        .move("/var/lib/mysql").to("/srv/mysql")
        .symlink("/etc/init.d/net.lo").to("/etc/init.d/net.eth0")
        .symlink("/srv/home").to("/home")
        .symlink("/srv/mysql").to("/var/lib/mysql")
        .chmod()
        .file(options.sshKeyScriptName()).to(755)
        .file("/etc/local.d/01-bdo-init-file.start").to(755)
        .file("/usr/libexec/dbus-daemon-launch-helper").to(4711)
        .done()
        .useradd()
        .uid(900)
        .home(options.userHome())
        .gid("users")
        .groups("wheel")
        .shell("/bin/bash")
        .login(options.user())
        .rcUpdate()
        .add("apache2").toDefault()
        .add("consolekit").toDefault()
        .add("dbus").toDefault()
        .add("mysql-backup").toDefault()
        .add("mysql-eclipse").toDefault()
        .add("mysql-jetty").toDefault()
        .add("net.eth0").toDefault()
        .add("ntp-client").toDefault()
        .add("sshd").toDefault()
        .add("syslog-ng").toDefault()
        .add("vixie-cron").toDefault()
        .add("xdm").toDefault()
        .done()
        .build();

    if (options.stage) {
      installer.stage();
    }

    // The only unconditional step, run whatever flags are given.
    installer.mkdir();

    if (options.objectos) {
      installer.objectos();
    }

    if (options.ekernel) {
      installer.ekernel();
    }

    if (options.realtek) {
      installer.realtek();
    }

    if (options.eworld) {
      installer.eworld();
    }

    // gccConfig runs just before revdep under the same flag.
    if (options.revdep) {
      installer.gccConfig();
      installer.revdep();
    }

    if (options.grub) {
      installer.grub();
    }

    if (options.rio) {
      installer.rio();
    }

    // bdo runs after rio and before extras, whose rcUpdate adds the mysql-eclipse, mysql-jetty and
    // mysql-backup services.
    if (options.bdo) {
      executeBdo(options);
    }

    // Moves run before symlinks because /srv/home and /srv/mysql must exist before /home and
    // /var/lib/mysql point at them. chmod, useradd and rcUpdate follow in that order.
    if (options.extras) {
      installer.move();
      installer.symlink();
      installer.chmod();
      installer.useradd();
      installer.rcUpdate();
    }
  }

  private void executeBdo(EtoOsPrepareOptions options) {
    // Recomputes the same dirs as executeCommand from the options.
    OsDirs dirs = options.dirs(etoDirs);
    Directory mountDir = dirs.mountDir();

    // Each instance needs its own name and port; the names match the mysql-eclipse, mysql-jetty
    // and mysql-backup services added to rcUpdate.
    BdoInstances bdos = BdoInstances
        .of()
        .add(BdoInstance.mysql().named("eclipse").port(9000).build())
        .add(BdoInstance.mysql().named("jetty").port(9001).build())
        .add(BdoInstance.mysql().named("backup").port(9002).build());

    // Every instance is installed before phpMyAdmin is set up for any of them.
    bdo.installAll(bdos, mountDir);
    bdo.phpmyadminAll(bdos, mountDir);
  }

}
