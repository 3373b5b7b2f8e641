/*
 * Handles the "sao os prepare" command. One GentooPrepare builder declares the whole target-system
 * setup: directories, servers, resources, kernel, drivers, file moves and links, a user and
 * services. The option flags then choose which phases run, and their order in executeCommand fixes
 * the order of execution. The builder only records what those phases later act on.
 */
package br.com.solmerix.rio.sao.os;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.Gentoo;
import br.com.solmerix.rio.GentooPrepare;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.sao.SaoDirs;

import com.google.inject.Inject;

class SaoOsPrepare extends AbstractRioCommand<SaoOsPrepareOptions> implements SaoOsPrepareCommand {
  
  private final Gentoo gentoo;
  private final SaoDirs saoDirs;
  
  @Inject
  public SaoOsPrepare(Gentoo gentoo, SaoDirs saoDirs) {
    this.gentoo = gentoo;
    this.saoDirs = saoDirs;
  }

  @Override
  protected String getCommandName() {
    return "sao os prepare";
  }
  
  @Override
  protected SaoOsPrepareOptions newOptions() {
    return new SaoOsPrepareOptions();
  }
  
  @Override
  protected void executeCommand(SaoOsPrepareOptions options) {
    OsDirs dirs = options.dirs(saoDirs);
    
    // Servers, resource locations and the usepkg flag come from the options, which also serve as
    // the resources context; the temp and mount directories come from the OsDirs derived from the
    // sao var directory.
    GentooPrepare installer = gentoo.prepare(this)
      .tempDirAt(dirs.osVar())
      .mountDirAt(dirs.mountDir())
      .stageServer(options.fileServer())
      .distfilesServer(options.distfilesServer())
      .resourcesAt(options.resourcesDir())
      .resourcesListAt(options.resourcesList())
      .resourcesMapAt(options.resourcesMap())
      .resourcesContext(options)
      .setProfileTo(13)
      .kernelVersion("3.10.17")
      .usepkg(options.usepkg)
      .fetch("jdk-7u45-linux-x64.tar.gz")
      .realtek("r8101-1.025.00")
      .realtek("r8168-8.038.00")
      .mkdir("/home")
      .mkdir("/srv")
      .move("/home").to("/srv/home")
      .move("/var/lib/mysql").to("/srv/mysql")
      .symlink("/etc/init.d/net.lo").to("/etc/init.d/net.eth0")
      .symlink("/etc/java-config-2/current-system-vm").to("/usr/lib/jvm/oracle-jdk-bin-1.7")
      .symlink("/srv/home").to("/home")
      .symlink("/srv/mysql").to("/var/lib/mysql")
      .chmod().file(options.sshKeyScriptName()).to(755).done()
      .useradd()
        .uid(900)
        .home(options.userHome())
        .gid("users")
        .groups("wheel")
        .shell("/bin/bash")
        .login(options.user())
      .rcUpdate()
        .add("net.eth0").toDefault()
        .add("ntp-client").toDefault()
        .add("sshd").toDefault()
        .add("syslog-ng").toDefault()
        .add("vixie-cron").toDefault()
      .done()
      .build();
    
    // Stage, when requested, runs before every other phase.
    if (options.stage) {
      installer.stage();
    }
    
    // This phase has no flag and runs on every invocation.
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
    
    // gccConfig always runs immediately before revdep whenever the revdep flag is set.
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
    
    // The extras flag runs the move, symlink, chmod, useradd and rcUpdate phases in that order,
    // using the entries declared on the builder above.
    if (options.extras) {
      installer.move();
      installer.symlink();
      installer.chmod();
      installer.useradd();
      installer.rcUpdate();
    }
  }
  
}
