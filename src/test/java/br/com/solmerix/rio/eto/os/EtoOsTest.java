/*
 * Runs the eto os commands end to end and checks their effects on the mount folders, the web root
 * and a loop disk. Before the class it empties both mount folders, lays out the bdo files and
 * starts a loop disk partitioned by the sfdisk layout, which is always stopped afterwards. The
 * tests form chains that must run in order: mirror, install and upgrade each build on the state
 * the one before left, and the two livecd failure tests follow livecd. onDisk mounts the disk's
 * root and srv partitions around a single command.
 */
package br.com.solmerix.rio.eto.os;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.not;
import static org.testng.Assert.assertEquals;
import static org.testng.Assert.assertFalse;
import static org.testng.Assert.assertTrue;
import static org.testng.Assert.expectThrows;

import br.com.solmerix.rio.AbstractGentooTest;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.eto.EtoTestModule;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.nio.file.Files;
import java.util.List;

import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Guice;
import org.testng.annotations.Test;

/**
 * The eto os commands through the CLI as EtoModule joins them, against the stand-ins of
 * AbstractGentooTest (its file server is also rio.example, for the bdo data) and a loop disk.
 */
@Test(groups = "mountns")
@Guice(modules = EtoTestModule.class)
public class EtoOsTest extends AbstractGentooTest {

  private static final String DISK = "/tmp/eto-disk/disk";

  @Inject
  private OsDirs dirs;

  @BeforeClass
  public void etoStandIns() throws Exception {
    dirs.mountDir().deleteContents();
    dirs.livecdMountDir().deleteContents();
    run("stubs/bdo-files", HTDOCS, VERSION);
    run("stubs/loopdisk", "start", "/tmp/eto-disk",
        "src/main/resources/eto/os/disk/WDC_WD5000AAKX.sfdisk");
  }

  @AfterClass(alwaysRun = true)
  public void stopLoopdisk() throws Exception {
    run("stubs/loopdisk", "stop", "/tmp/eto-disk");
  }

  public void prepare() throws Exception {
    // Every prepare step is asked for at once. The standin log then records the commands the steps
    // ran, and hasItems ignores their order.
    execute("eto", "os", "prepare", "--stage", "--objectos", "--ekernel", "--realtek", "--eworld",
        "--revdep", "--grub", "--rio", "--bdo", "--extras");

    Directory mountDir = dirs.mountDir();
    List<String> log = Files.readAllLines(mountDir.fileAt("var/log/standin.log").toPath());
    assertThat(log, hasItems("eselect profile set 4", "emerge -v app-emulation/virtualbox-modules",
        "rc-update add mysql-backup default", "rc-update add mysql-eclipse default",
        "rc-update add mysql-jetty default", "rc-update add xdm default"));
    // Each of the three MySQL instances needs an executable init script, its own my-<name>.cnf and
    // a data folder.
    for (String name : new String[] { "eclipse", "jetty", "backup" }) {
      assertTrue(mountDir.fileAt("etc/init.d/mysql-" + name).canExecute(), name);
      assertTrue(mountDir.fileAt("etc/mysql/my-" + name + ".cnf").isFile(), name);
      assertTrue(mountDir.fileAt("srv/mysql/mysql-" + name + "/mysql").isDirectory(), name);
    }
    String phpmyadmin = "var/www/localhost/htdocs/phpmyadmin/config.inc.php";
    assertThat(Files.readString(mountDir.fileAt(phpmyadmin).toPath()), containsString("9002"));
    assertTrue(mountDir.fileAt("etc/local.d/01-bdo-init-file.start").canExecute());
    assertTrue(mountDir.fileAt("usr/portage/distfiles/jdk-6u45-linux-x64.bin").isFile());
  }

  @Test(dependsOnMethods = "prepare")
  public void mirror() throws Exception {
    execute("eto", "os", "mirror", "-3", "-3u");

    // The archive lands under the web root as eto/os/<version>/eto-<version>.tar.gz. Its entries
    // start with ./, so the name checked carries that prefix.
    String archive = String.format("%s/eto/os/%s/eto-%s.tar.gz", HTDOCS, VERSION, VERSION);
    assertThat(run("tar", "tzf", archive), hasItem("./etc/init.d/mysql-eclipse"));
  }

  @Test(dependsOnMethods = "mirror")
  public void install() throws Exception {
    execute("eto", "os", "install", "-d", DISK, "-dl", "-p", "-u", "-g");

    // Contains needs the four partitions in order: ext2 on 1, swap on 2, and ext4 on 3 and 4, the
    // root and srv partitions that onDisk mounts.
    assertThat(run("blkid", "-o", "value", "-s", "TYPE", DISK + "1", DISK + "2", DISK + "3",
        DISK + "4"), contains("ext2", "swap", "ext4", "ext4"));
    assertThat(onDisk("cat", "/tmp/eto-root/var/log/standin.log"), hasItem("grub2-install " + DISK));
    assertThat(onDisk("ls", "/tmp/eto-root/srv/mysql"), hasItem("mysql-jetty"));
  }

  /**
   * Upgrade keeps the file systems (the root's UUID), unpacks the system again (the log, removed
   * before, is back) and installs grub.
   */
  @Test(dependsOnMethods = "install")
  public void upgrade() throws Exception {
    // The root partition's UUID is taken before the upgrade, and an equal UUID afterwards shows
    // its file system was not made again.
    List<String> uuid = run("blkid", "-o", "value", "-s", "UUID", DISK + "3");
    onDisk("rm", "/tmp/eto-root/var/log/standin.log");

    execute("eto", "os", "upgrade", "-d", DISK, "-dl", "-u", "-g");

    assertEquals(run("blkid", "-o", "value", "-s", "UUID", DISK + "3"), uuid);
    // Since the log was deleted, finding it again means the system was unpacked. Its last two
    // lines must be the grub install and then the config.
    assertThat(onDisk("tail", "-n", "2", "/tmp/eto-root/var/log/standin.log"),
        contains("grub2-install " + DISK, "grub2-mkconfig -o /boot/grub/grub.cfg"));
  }

  public void livecd() throws Exception {
    execute("eto", "os", "livecd", "--download", "--stage", "--emerge");

    Directory livecd = dirs.livecdMountDir();
    // Contains needs the emerge of the JDK to be the log's only line.
    assertThat(Files.readAllLines(livecd.fileAt("var/log/standin.log").toPath()),
        contains("emerge -v sun-jdk-bin"));
    assertTrue(livecd.fileAt("usr/portage/profiles").isDirectory());
    assertTrue(livecd.fileAt("usr/portage/distfiles/jdk-6u45-linux-x64.bin").isFile());
    // Nothing may stay mounted under the livecd folder, and no image.squashfs may be left in the
    // iso mount folder.
    assertThat(mounts(), not(containsString(livecd.getPath())));
    assertFalse(dirs.isoMountDir().fileAt("image.squashfs").exists());
  }

  /**
   * A JDK download that fails leaves nothing mounted in the livecd tree.
   */
  @Test(dependsOnMethods = "livecd")
  public void livecd_emerge_fails_at_the_download_unmounted() throws Exception {
    expectThrows(RuntimeException.class,
        () -> execute("eto", "os", "livecd", "--emerge", "--server", "127.0.0.1:9"));
    assertThat(mounts(), not(containsString(dirs.livecdMountDir().getPath())));
  }

  /**
   * An iso without image.squashfs fails the stage, and the iso is unmounted.
   */
  @Test(dependsOnMethods = "livecd_emerge_fails_at_the_download_unmounted")
  public void livecd_stage_fails_without_the_image_unmounted() throws Exception {
    String iso = dirs.osVar().fileAt("install-amd64-minimal.iso").getPath();
    // mksquashfs writes the livecd etc folder over the iso file, -noappend replacing what was
    // there, so the iso holds no image.squashfs.
    run("mksquashfs", dirs.livecdMountDir().fileAt("etc").getPath(), iso, "-noappend", "-quiet");
    expectThrows(RuntimeException.class, () -> execute("eto", "os", "livecd", "--stage"));
    assertThat(mounts(), not(containsString(dirs.isoMountDir().getPath())));
  }

  /**
   * Runs the command with the disk's root (and srv) mounted at /tmp/eto-root.
   */
  private static List<String> onDisk(String... command) throws Exception {
    run("mkdir", "-p", "/tmp/eto-root");
    // Root is mounted first so that srv lands inside it. umount -R in finally takes both down even
    // when the command fails, so the next call can mount them again.
    run("mount", DISK + "3", "/tmp/eto-root");
    run("mount", DISK + "4", "/tmp/eto-root/srv");
    try {
      return run(command);
    } finally {
      run("umount", "-R", "/tmp/eto-root");
    }
  }

}
