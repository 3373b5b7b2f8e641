/*
 * Builds a livecd working tree in up to three stages chosen by flags. Download fetches the minimal
 * install iso and a portage snapshot into osVar. Stage loop-mounts the iso, unsquashes its image
 * into the livecd mount dir and unpacks portage into that tree's usr. Emerge downloads a JDK
 * installer into distfiles and emerges it inside a chroot. Each stage reads what the earlier one
 * left, so they run in that order, and both the iso mount and the chroot mount are released in
 * finally blocks.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.HttpServer;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.core.os.Chroot;
import br.com.solmerix.rio.core.os.ChrootMount;
import br.com.solmerix.rio.core.os.ChrootUmount;
import br.com.solmerix.rio.core.os.ProcStdout;
import br.com.solmerix.rio.core.os.Procs;
import br.com.solmerix.way.base.io.Stdout;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;

class EtoOsLivecd
    extends AbstractRioCommand<EtoOsLivecdOptions>
    implements EtoOsLivecdCommand {

  /**
   * Injected directly, unlike the other eto os commands, which derive OsDirs from their options.
   */
  private final OsDirs dirs;

  @Inject
  public EtoOsLivecd(OsDirs dirs) {
    this.dirs = dirs;
  }

  protected String getCommandName() {
    return "eto os livecd";
  }

  @Override
  protected EtoOsLivecdOptions newOptions() {
    return new EtoOsLivecdOptions();
  }

  @Override
  protected void executeCommand(EtoOsLivecdOptions options) {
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

  /**
   * Both files are fetched by name from the options' file server into osVar. The iso name comes
   * from the same file name that stage later opens.
   */
  private void download(EtoOsLivecdOptions options) {
    HttpServer server = options.fileServer();

    Directory osVar = dirs.osVar();

    File isoFile = osVar.fileAt("install-amd64-minimal.iso");

    infoAction("download");

    info("Downloading required files.");

    download(server)
        .to(osVar)
        .add(isoFile.getName())
        .add("portage.tar.bz2")
        .exec();
  }

  private void stage(EtoOsLivecdOptions options) {
    Directory osVar = dirs.osVar();

    File isoFile = osVar.fileAt("install-amd64-minimal.iso");

    Directory isoDir = dirs.isoMountDir();

    Directory livecdDir = dirs.livecdMountDir();

    infoAction("stage");

    info("Staging required files.");

    info();

    info("Unpacking iso file.");

    // The squashfs image sits inside the iso, so the iso is loop-mounted before unsquashfs and
    // unmounted after, also when unsquashfs fails.
    mount(isoFile.getAbsolutePath())
        .options("-o", "loop")
        .to(isoDir);

    try {
      ProcStdout unsquashfs = Procs.newCommand()
          .add("unsquashfs")
          .add("-f")
          .add("-d")
          .add(livecdDir.getAbsolutePath())
          .add(isoDir.fileAt("image.squashfs").getAbsolutePath())
          .exec();

      // The unsquashfs output is printed only when it fails, just before the exception.
      if (!unsquashfs.success()) {
        unsquashfs.print();
        throw new IllegalStateException("Could not unsquash " + isoFile.getAbsolutePath());
      }
    } finally {
      umount(isoDir);
    }

    info();

    info("Unpacking portage snapshot.");

    // Unpacked into the livecd usr directory; emerge later writes into usr/portage/distfiles, so
    // it relies on this snapshot being in place.
    untar(osVar.fileAt("portage.tar.bz2"))
        .bunzip2()
        .preserve()
        .toDir(livecdDir.dirAt("usr"));
  }

  private void emerge(EtoOsLivecdOptions options) {
    // Uses the distfiles server, not the file server used by download.
    HttpServer server = options.distfilesServer();

    Directory mountDir = dirs.livecdMountDir();

    infoAction("emerge");

    info("Emerging extra packages.");

    // The installer is placed in the livecd's distfiles directory so the emerge run inside the
    // chroot can find it.
    server
        .download("jdk-6u45-linux-x64.bin")
        .toDir(mountDir.dirAt("usr/portage/distfiles"));

    // Mounted after the download, right before the try; the umount in finally then runs even if
    // the chroot commands fail.
    ChrootMount mount = ChrootMount.at(mountDir).mount();

    try {

      // The chroot lines run in order: load the profile, set the prompt, then emerge the JDK
      // package.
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
