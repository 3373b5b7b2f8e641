/*
 * Builds a live CD tree as the eto os livecd command, in up to three flag-chosen steps run in
 * fixed order: download, stage, emerge. Download fetches the minimal install ISO and a portage
 * snapshot into the os var directory; stage extracts the ISO's squashfs image into the livecd
 * directory and unpacks the snapshot under its usr; emerge installs an extra package inside a
 * chroot of that tree. Each step reads files the one before left, so on a fresh directory they
 * must run in that order.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.HttpServer;
import br.com.solmerix.rio.core.os.Chroot;
import br.com.solmerix.rio.core.os.ChrootMount;
import br.com.solmerix.rio.core.os.ChrootUmount;
import br.com.solmerix.rio.core.os.Procs;
import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.base.io.Stdout;

import com.google.inject.Inject;

import java.io.File;

class OsLivecd extends AbstractRioCommand<OsLivecdOptions> implements OsLivecdCommand {
	
	private final EtoOsDirs dirs;
	
	@Inject
	public OsLivecd(EtoOsDirs dirs) {
		this.dirs = dirs;
	}
	
	@Override
	protected String getCommandName() {
		return "eto os livecd";
	}
	
	@Override
	protected OsLivecdOptions newOptions() {
		return new OsLivecdOptions();
	}
	
	@Override
	protected void executeCommand(OsLivecdOptions options) {
		if (options.download) {
			download(options);
		}
		
		if (options.stage) {
			stage(options);
		}
		
		if (options.emerge) {
			emerge(options);
		}
	}
	
	private void download(OsLivecdOptions options) {
		HttpServer server = options.fileServer();
		
		Directory osVar = dirs.osVar();
		
		File isoFile = osVar.fileAt("install-amd64-minimal.iso");
		
		infoAction("download");
		info("Downloading required files.");
		
		download (server)
		.to (osVar)
		.add (isoFile.getName())
		.add ("portage.tar.bz2")
		.exec()
		;
	}
	
	private void stage(OsLivecdOptions options) {
		Directory osVar = dirs.osVar();
		
		File isoFile = osVar.fileAt("install-amd64-minimal.iso");

		Directory isoDir = dirs.isoMountDir();
		Directory livecdDir = dirs.livecdMountDir();
		
		infoAction("stage");
		info("Staging required files.");
		
		info();
		info("Unpacking iso file.");
		// The ISO is mounted through a loop device so unsquashfs can read image.squashfs from it;
		// -f lets the extraction write over a tree left by an earlier run.
		mount(isoFile.getAbsolutePath())
		.options("-o", "loop")
		.to(isoDir);
		
		Procs.newCommand()
		.add("unsquashfs")
		.add("-f")
		.add("-d").add(livecdDir.getAbsolutePath())
		.add(isoDir.fileAt("image.squashfs").getAbsolutePath())
		.exec();
		
		umount(isoDir);
		
		info();
		info("Unpacking portage snapshot.");
		// Unpacked below usr, where the emerge step later places its download in
		// usr/portage/distfiles.
		untar(osVar.fileAt("portage.tar.bz2"))
		.bunzip2().preserve()
		.toDir(livecdDir.dirAt("usr"));
	}
	
	private void emerge(OsLivecdOptions options) {
		HttpServer server = options.distfilesServer();
		
		Directory mountDir = dirs.livecdMountDir();
		
		infoAction("emerge");
		info("Emerging extra packages.");
		
		server
		.download("jdk-6u45-linux-x64.bin")
		.toDir(mountDir.dirAt("usr/portage/distfiles"));
		
		// Mounted after the download, so that a failed download leaves nothing mounted.
		ChrootMount mount = ChrootMount.at(mountDir).mount();
		
		try {
			
			Chroot chroot = Chroot
			.at(mountDir)
			.add("source /etc/profile")
			.add("export PS1=\"(chroot) $PS1\"")
			.add("emerge -v sun-jdk-bin")
			.exec();
			
			Stdout.print(chroot);
			
		} finally {
			
			ChrootUmount umount = mount.umount();
			Stdout.print(umount);
			
		}
	}
	
}
