/*
 * Runs the "sao os" CLI through the inherited execute and checks what the commands leave in the OS
 * mount directory. The prepare, mirror and install tests form a chain through dependsOnMethods:
 * prepare fills the mount directory, mirror packs it into an archive, and install writes that
 * archive onto a loop disk. The mount directory is emptied once before the class and is shared,
 * unreset, by every test. Checks read a log inside the tree that records commands in order, and
 * use mounts() to confirm nothing is left mounted.
 */
package br.com.solmerix.rio.sao.os;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

import br.com.solmerix.rio.AbstractGentooTest;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.sao.SaoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * The sao os commands through the CLI against the stand-ins, in stubs/sandbox.
 */
public class SaoOsTest extends AbstractGentooTest {

  /**
   * Partition layout handed to loopdisk so the disk has the four partitions install expects.
   */
  private static final String SFDISK = "src/main/resources/sao/os/disk/WDC_WD5000AAKX.sfdisk";

  @Inject
  private SaoDirs saoDirs;

  private Directory mountDir;

  @BeforeClass
  public void emptyMountDir() {
    // The mount directory is derived from the injected var directory, so saoDirs must be injected
    // before this runs.
    mountDir = new OsDirs(saoDirs.var()).mountDir();
    // Emptying it means no stage is present, which is the condition the failing prepare relies on.
    mountDir.deleteContents();
  }

  /**
   * A step whose chroot can't be mounted (no stage yet: the mount folder is empty) reports the
   * mount's exceptions, and the step is still unmounted.
   */
  public void failing_step_reports_its_exceptions() {
    PrintStream err = System.err;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    // Autoflush makes the reported exceptions land in the buffer; the finally block restores
    // stderr even if execute throws.
    System.setErr(new PrintStream(buffer, true));
    try {
      execute("sao", "os", "prepare");
    } finally {
      System.setErr(err);
    }
    // Exit status 32 is mount's failure status, surfacing from the failed chroot mount.
    assertThat(buffer.toString(), containsString("exit status 32"));
    assertThat(mounts(), not(containsString(mountDir.getPath())));
  }

  @Test(dependsOnMethods = "failing_step_reports_its_exceptions")
  public void prepare() throws Exception {
    // Every step flag is given, so the log must show every step's commands.
    execute("sao", "os", "prepare", "--stage", "--objectos", "--ekernel", "--realtek", "--eworld",
        "--revdep", "--grub", "--rio", "--extras", "--server", "files.example");

    List<String> log = Files.readAllLines(mountDir.fileAt("var/log/standin.log").toPath());
    String realtek = "make -C /usr/src/linux SUBDIRS=/usr/src/%s/src";
    String install = " INSTALL_MOD_DIR=kernel/drivers/net/ethernet/realtek modules_install";
    // contains demands exactly these lines in this order. Each Realtek driver gets clean, modules
    // and modules_install in turn, first r8101 and then r8168.
    assertThat(log, contains(
        "emerge --config sys-libs/timezone-data", "locale-gen ", "eselect profile set 13",
        "emerge -vu =sys-kernel/gentoo-sources-3.10.17", "eselect kernel set 1", "make -j4",
        "make -j4 modules_install",
        String.format(realtek, "r8101-1.025.00") + " clean",
        String.format(realtek, "r8101-1.025.00") + " modules",
        String.format(realtek, "r8101-1.025.00") + install,
        String.format(realtek, "r8168-8.038.00") + " clean",
        String.format(realtek, "r8168-8.038.00") + " modules",
        String.format(realtek, "r8168-8.038.00") + install,
        "emerge -vuDN world", "gcc-config 1", "emerge --depclean", "revdep-rebuild ",
        "emerge -vu sys-boot/grub",
        "useradd --uid 900 -m -d /sao -g users -G wheel -s /bin/bash sao",
        "rc-update add net.eth0 default", "rc-update add ntp-client default",
        "rc-update add sshd default", "rc-update add syslog-ng default",
        "rc-update add vixie-cron default"));

    String makeConf = Files.readString(mountDir.fileAt("etc/portage/make.conf").toPath());
    // The binary package host is built from the --server value and VERSION.
    assertThat(makeConf, containsString(
        String.format("PORTAGE_BINHOST=\"http://files.example/sao/os/%s/packages\"", VERSION)));
    assertTrue(mountDir.fileAt("etc/local.d/00-sao-ssh-key.start").canExecute());
    assertTrue(mountDir.fileAt("usr/portage/distfiles/jdk-7u45-linux-x64.tar.gz").isFile());
    assertTrue(mountDir.fileAt("usr/lib64/rio/rio.jar").isFile());
    // home must be a symlink whose target is the literal /srv/home, matching the separate srv
    // partition checked at install.
    assertEquals(Files.readSymbolicLink(mountDir.fileAt("home").toPath()).toString(), "/srv/home");
    assertThat(mounts(), not(containsString(mountDir.getPath())));
  }

  @Test(dependsOnMethods = "prepare")
  public void mirror() throws Exception {
    // The archive is written under HTDOCS at sao/os/VERSION/sao-VERSION.tar.gz.
    execute("sao", "os", "mirror", "-3", "-3u", "--server", "files.example");

    String archive = String.format("%s/sao/os/%s/sao-%s.tar.gz", HTDOCS, VERSION, VERSION);
    // tar lists members with a leading "./", hence the "./" in the expected names.
    List<String> names = run("tar", "tzf", archive);
    assertThat(names, hasItem("./etc/portage/make.conf"));
    // The JDK distfile from prepare is left out of the archive even though it is in the mount
    // directory.
    assertThat(names, not(hasItem("./usr/portage/distfiles/jdk-7u45-linux-x64.tar.gz")));
  }

  @Test(dependsOnMethods = "mirror")
  public void install() throws Exception {
    // The finally block always runs loopdisk stop, so the loop disk is torn down even when an
    // assertion fails.
    run("stubs/loopdisk", "start", "/tmp/sao-disk", SFDISK);
    try {
      execute("sao", "os", "install", "-d", "/tmp/sao-disk/disk", "-dl", "-p", "-u", "-g",
          "--server", "files.example", "--version", VERSION);

      // blkid prints one type per partition in argument order: boot ext2, swap, root ext4, srv
      // ext4.
      assertThat(run("blkid", "-o", "value", "-s", "TYPE", "/tmp/sao-disk/disk1",
          "/tmp/sao-disk/disk2", "/tmp/sao-disk/disk3", "/tmp/sao-disk/disk4"),
          contains("ext2", "swap", "ext4", "ext4"));
      run("mkdir", "-p", "/tmp/sao-root");
      // Root is mounted first because boot and srv are mount points inside it.
      run("mount", "/tmp/sao-disk/disk3", "/tmp/sao-root");
      run("mount", "/tmp/sao-disk/disk1", "/tmp/sao-root/boot");
      run("mount", "/tmp/sao-disk/disk4", "/tmp/sao-root/srv");
      File root = new File("/tmp/sao-root");
      assertTrue(new File(root, "etc/portage/make.conf").isFile());
      assertTrue(new File(root, "boot/kernel-3.10.17-gentoo").isFile());
      assertTrue(new File(root, "srv/home").isDirectory());
      List<String> log = Files.readAllLines(new File(root, "var/log/standin.log").toPath());
      // grub2-install targets the whole disk, not one of its partitions.
      assertThat(log, hasItem("grub2-install /tmp/sao-disk/disk"));
    } finally {
      run("stubs/loopdisk", "stop", "/tmp/sao-disk");
    }
  }

  public void install_fails_on_a_model_without_layout() {
    // Disk model NONE has no layout file, so install fails before touching the disk, and the
    // message names the resource path it looked for.
    Exception e = expectThrows(IllegalArgumentException.class, () ->
        execute("sao", "os", "install", "-d", "/tmp/sao-none", "-p", "--hd", "NONE"));
    assertThat(e.getMessage(), containsString("sao/os/disk/NONE.sfdisk"));
  }

}
