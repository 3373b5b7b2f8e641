/*
 * Installs the operating system onto a block device as the eto os install command, running up to
 * four flag-chosen steps: fetching the stage3 archive, partitioning and formatting, unpacking the
 * archive, and installing grub. Each step reads device and file names from OsInstallOptions and
 * directories from EtoOsDirs. Unpack expects the archive that download stores in the os var
 * directory, and grub expects the filesystems that unpack filled.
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

class OsInstall extends AbstractRioCommand<OsInstallOptions> implements OsInstallCommand {
	
	private final EtoOsDirs dirs;
	
	@Inject
	public OsInstall(EtoOsDirs dirs) {
		this.dirs = dirs;
	}
	
	@Override
	protected String getCommandName() {
		return "eto os install";
	}
	
	@Override
	protected OsInstallOptions newOptions() {
		return new OsInstallOptions();
	}

	@Override
	protected void executeCommand(OsInstallOptions options) {
		// Steps run in this fixed order whatever the order of the flags, so one call can download,
		// partition, unpack and install grub in sequence.
		if (options.download) {
			download(options);
		}
		
		if (options.partition) {
			partition(options);
		}
		
		if (options.unpack) {
			unpack(options);
		}
		
		if (options.grub) {
			grub(options);
		}
	}
	
	private void download(OsInstallOptions options) {
		HttpServer server = options.fileServer();
		
		String stage3Name= options.getStage3Name();
		
		Directory osVar = dirs.osVar();
		
		infoAction("download");
		info("Downloading required files.");
		
		server.download(stage3Name).toDir(osVar);
	}
	
	private void partition(OsInstallOptions options) {
		Directory osVar = dirs.osVar();
		
		String sfdiskName = options.sfdiskName();
		
		String dev1 = options.dev(1);
		String dev2 = options.dev(2);
		String dev3 = options.dev(3);
		
		infoAction("partition");
		info("Partitioning target device.");
		
		resourcesAt("/os/disk")
		.add(sfdiskName)
		.copyTo(osVar);
		
		// Run through sh -c because the input redirect is shell syntax; with the defaults this
		// runs sfdisk /dev/sdb < <os var>/WDC_WD5000AAKX.sfdisk.
		Procs.newCommand()
		.add("sh").add("-c")
		.add(
				"sfdisk %s < %s",
				options.device,
				osVar.fileAt(sfdiskName).getAbsolutePath()
		)
		.exec();
		
		mk2fs(dev1);
		mk4fs(dev3);
		
		mkswap(dev2);
		swapon(dev2);
	}
	
	private void unpack(OsInstallOptions options) {
		File stage3File = options.getStage3File(dirs);
		
		String dev1 = options.dev(1);
		String dev3 = options.dev(3);

		infoAction("unpack");
		info("Upacking to target device.");
		
		Directory installMountPoint = dirs.installMountDir();
		
		// The root partition is mounted first so that its boot directory exists to take the first
		// partition; unmounting runs in reverse order.
		mount(dev3).to(installMountPoint);
		mount(dev1).to(installMountPoint.dirAt("boot"));
		
		untar(stage3File)
		.preserve().gunzip()
		.toDir(installMountPoint);
		
		umount(installMountPoint.dirAt("boot"));
		umount(installMountPoint);
	}
	
	private void grub(OsInstallOptions options) {
		String dev1 = options.dev(1);
		String dev3 = options.dev(3);
		
		Directory installMountPoint = dirs.installMountDir();
		
		mount(dev3).to(installMountPoint);
		mount(dev1).to(installMountPoint.dirAt("boot"));
		
		infoAction("grub");
		info("Installing grub2.");
		
		ChrootMount mount = ChrootMount.at(installMountPoint).mount();
		try {
			
			Chroot chroot = Chroot.at(installMountPoint)
			.add("source /etc/profile")
			.add("export PS1=\"(chroot) $PS1\"")
			.add("grub2-install %s", options.device)
			.add("grub2-mkconfig -o /boot/grub/grub.cfg")
			.exec();
			Stdout.print(chroot);
		} finally {
			// Runs even when the chroot commands fail, undoing the chroot mounts before the device
			// mounts they sit on.
			ChrootUmount umount = mount.umount();
			Stdout.print(umount);
			
			umount(installMountPoint.dirAt("boot"));
			umount(installMountPoint);
		}
	}
	
}
