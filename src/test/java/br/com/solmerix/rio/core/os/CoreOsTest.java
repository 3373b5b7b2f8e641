/*
 * Round-trips tar archives and changes modes and owners through the Tar, Untar, Chmod, Chown and
 * Procs builders. Each test gets a fresh temp tree: src holds an executable script bin/run set to
 * rwx------ and one file under usr/portage/distfiles. The whole temp folder is deleted after each
 * test, so tests share no files. Assertions compare file lists relative to a folder, and
 * permission strings such as rwxr-x---.
 */
package br.com.solmerix.rio.core.os;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.is;

import br.com.solmerix.way.base.io.Directory;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.List;
import java.util.stream.Collectors;

import org.testng.annotations.AfterMethod;
import org.testng.annotations.BeforeMethod;
import org.testng.annotations.Test;

@Test
public class CoreOsTest {

  private Directory tmp;

  private Directory src;

  @BeforeMethod
  public void setUp() throws Exception {
    tmp = Directory.at(Files.createTempDirectory("cli-core-os").toFile());
    src = tmp.dirAt("src");
    Files.writeString(src.dirAt("bin").fileAt("run").toPath(), "#!/bin/sh\n");
    Files.writeString(src.dirAt("usr/portage/distfiles").fileAt("big").toPath(), "big");
    Files.setPosixFilePermissions(src.fileAt("bin/run").toPath(),
        PosixFilePermissions.fromString("rwx------"));
  }

  @AfterMethod
  public void tearDown() {
    tmp.deleteContents();
    tmp.delete();
  }

  /**
   * The exclude drops the distfiles folder, and contains needs the exact list, so bin/run is the
   * only file that comes back. Preserve on both sides keeps its rwx------ mode.
   */
  public void tar_gzip_preserve_exclude_round_trip() throws Exception {
    File archive = tmp.fileAt("stage3.tar.gz");
    Tar tar = Tar.changeTo(src).preserve().exclude("./usr/portage/distfiles").add(".").gzip()
        .toFile(archive);
    assertThat(tar.getExceptions(), hasSize(0));

    Directory dest = tmp.dirAt("dest");
    Untar untar = Untar.file(archive).gunzip().preserve().toDir(dest);
    assertThat(untar.success(), is(true));
    assertThat(names(dest), contains("bin/run"));
    assertThat(mode(dest.fileAt("bin/run")), equalTo("rwx------"));
  }

  /**
   * Untar's stdout carries the names it unpacked, here bin/run. The second half pipes an
   * uncompressed archive through toStdout into a file and unpacks it without gunzip. Contains also
   * checks the order in which the listing returns the two files.
   */
  public void tar_bzip2_and_stdout_round_trips() throws Exception {
    File archive = tmp.fileAt("eclipse.tar.bz2");
    assertThat(Tar.changeTo(src).add("bin").bzip2().toFile(archive).success(), is(true));
    Untar untar = Untar.file(archive).bunzip2().toDir(tmp.dirAt("bz2"));
    assertThat(untar.stdout(), hasItem("bin/run"));

    File streamed = tmp.fileAt("streamed.tar");
    try (InputStream is = Tar.changeTo(src).preserve().add(".").toStdout()) {
      Files.copy(is, streamed.toPath());
    }
    Directory dest = tmp.dirAt("stdout");
    Untar.file(streamed).toDir(dest);
    assertThat(names(dest), contains("bin/run", "usr/portage/distfiles/big"));
  }

  /**
   * Runs as root (CI does): chown needs it.
   */
  public void chmod_and_chown_at_dir() throws Exception {
    // Each recursively applies to the file named just before it. Bin and bin/run both become 750,
    // while usr alone becomes 700 and usr/portage keeps rwxr-xr-x. Likewise the chown reaches the
    // file under usr but leaves bin owned by root.
    Chmod.at(src).file("bin").to(750).recursively().file("usr").to(700).exec();
    Chown.at(src).file("usr").to("nobody:nogroup").recursively().exec();

    assertThat(mode(src.fileAt("bin")), equalTo("rwxr-x---"));
    assertThat(mode(src.fileAt("bin/run")), equalTo("rwxr-x---"));
    assertThat(mode(src.fileAt("usr")), equalTo("rwx------"));
    assertThat(mode(src.fileAt("usr/portage")), equalTo("rwxr-xr-x"));
    assertThat(Files.getOwner(src.fileAt("usr/portage/distfiles/big").toPath()).getName(),
        equalTo("nobody"));
    assertThat(Files.getOwner(src.fileAt("bin").toPath()).getName(), equalTo("root"));
  }

  public void failing_process_reported() {
    // Untar of an archive that doesn't exist fails, with the process's exit status 2 in the first
    // exception. A program that can't be found yields exactly one exception instead of a throw.
    Untar missing = Untar.file(tmp.fileAt("missing.tar")).toDir(tmp);
    assertThat(missing.success(), is(false));
    assertThat(missing.getExceptions().get(0).getMessage(), containsString("exit status 2"));

    ProcStdout notFound = Procs.newCommand().add("cli-no-such-program").exec();
    assertThat(notFound.getExceptions(), hasSize(1));
  }

  private static String mode(File file) throws Exception {
    return PosixFilePermissions.toString(Files.getPosixFilePermissions(file.toPath()));
  }

  private static List<String> names(Directory dir) {
    Path root = dir.toPath();
    // typef keeps regular files only, so folders never show up in the list.
    return dir.find().typef().list().stream()
        .map(f -> root.relativize(f.toPath()).toString())
        .collect(Collectors.toList());
  }

}
