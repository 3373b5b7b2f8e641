/*
 * Prepares the eto system image as the eto os prepare command. It configures one GentooInstaller
 * with working directories, servers, resource lists, kernel, packages, links, file modes, a user
 * and services, then runs the installer steps whose flags are set, in fixed order.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.Gentoo;
import br.com.solmerix.rio.GentooInstaller;

import com.google.inject.Inject;

class OsPrepare extends AbstractRioCommand<OsPrepareOptions> implements OsPrepareCommand {
	
	private final EtoOsDirs dirs;
	private final Gentoo gentoo;
	
	@Inject
	public OsPrepare(
			EtoOsDirs dirs,
			Gentoo gentoo) {
		this.dirs = dirs;
		this.gentoo = gentoo;
	}
	
	@Override
	protected String getCommandName() {
		return "eto os prepare";
	}
	
	@Override
	protected OsPrepareOptions newOptions() {
		return new OsPrepareOptions();
	}
	
	@Override
	protected void executeCommand(OsPrepareOptions options) {
		// Directories come from EtoOsDirs and both servers from the options; the options object
		// also serves as the resources context, and the start script gets mode 755.
		GentooInstaller installer = gentoo.installer(this)
		.tempDirAt(dirs.osVar())
		.mountDirAt(dirs.mountDir())
		.stageServer(options.fileServer())
		.distfilesServer(options.distfilesServer())
		.resourcesAt("/os/prepare")
		.resourcesListAt("/os/list/files.txt")
		.resourcesMapAt("/os/list/map.txt")
		.resourcesContext(options)
		.setProfileTo(4)
		.kernelVersion("3.10.17")
		.emerge("app-emulation/virtualbox-modules")
		.symlink("/etc/init.d/net.lo")
		.to("/etc/init.d/net.eth0").chmod()
		.file("/etc/local.d/00-eto-ssh-key.start").to(755)
		.done()
		.useradd()
		.home("/eto").gid("users").groups("wheel").shell("/bin/bash").login("eto")
		.rcUpdate().add("net.eth0").toDefault().add("ntp-client").toDefault()
		.add("sshd").toDefault().add("syslog-ng").toDefault().add("xdm").toDefault().done()
		.withGoogleChrome("google-chrome-beta_32.0.1700.14-1_amd64.deb")
		.build();
		
		if (options.stage) {
			installer.stage();
		}
		
		if (options.objectos) {
			installer.objectos();
		}
		
		if (options.ekernel) {
			installer.ekernel();
		}
		
		if (options.eworld) {
			installer.eworld();
		}
		
		if (options.grub) {
			installer.grub();
		}
		
		if (options.rio) {
			installer.rio();
		}
		
		// These four steps run on every call, whatever flags are set, after the optional ones.
		installer.symlink();
		installer.chmod();
		installer.useradd();
		installer.rcUpdate();
	}
	
}
