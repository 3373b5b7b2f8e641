/*
 * Runs iro eto prepare and then mirror through the CLI, and checks the standin log, the built
 * initramfs files and the archive on the web root. The mount folder comes from IroEtoMirrorOptions
 * and is emptied before the class, so the log holds only this run's commands.
 */
package br.com.solmerix.rio.iro;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.containsInRelativeOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.testng.Assert.assertTrue;

import br.com.solmerix.rio.AbstractGentooTest;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.nio.file.Files;
import java.util.List;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * iro eto prepare and mirror through the CLI against the stand-ins, in stubs/sandbox.
 */
public class IroEtoTest extends AbstractGentooTest {

  @Inject
  private IroDirs iroDirs;

  private Directory mountDir;

  @BeforeClass
  public void emptyMountDir() {
    mountDir = new IroEtoMirrorOptions().mountDir(iroDirs);
    mountDir.deleteContents();
  }

  public void prepare() throws Exception {
    execute("iro", "eto", "prepare", "--stage", "--objectos", "--ekernel", "--realtek",
        "--initramfs", "--grub", "--extras");

    List<String> log = Files.readAllLines(mountDir.fileAt("var/log/standin.log").toPath());
    // containsInRelativeOrder lets other lines sit between these, but these must appear in this
    // order.
    assertThat(log, containsInRelativeOrder("make -j4 modules_install", "emerge -uv busybox",
        "emerge -uv cpio", "grub2-mknetdir --net-directory=./ --subdir=/eto/boot/grub",
        "useradd --uid 900 -m -d /eto -g users -G wheel -s /bin/bash eto"));
    assertTrue(mountDir.fileAt("boot/initrd-3.10.17.gz").isFile());
    assertTrue(mountDir.fileAt("usr/src/initramfs/bin/simple.script").canExecute());
  }

  @Test(dependsOnMethods = "prepare")
  public void mirror() throws Exception {
    execute("iro", "eto", "mirror", "-3", "-3u");

    // Archive entries carry a ./ prefix, so the initrd is looked up as ./boot/initrd-3.10.17.gz.
    String archive = String.format("%s/iro/os/%s/iro-%s.tar.gz", HTDOCS, VERSION, VERSION);
    assertThat(run("tar", "tzf", archive), hasItem("./boot/initrd-3.10.17.gz"));
  }

}
