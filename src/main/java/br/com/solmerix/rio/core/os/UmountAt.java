/*
 * Runs umount for one point under a chroot directory and wraps its output and any failure in an
 * UmountPoint.
 */
package br.com.solmerix.rio.core.os;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.IOException;
import java.lang.ProcessBuilder.Redirect;
import java.util.List;

/**
 * Builds "umount [-l] <dir>/<target>" for one point; without a target it unmounts dir itself.
 */
public class UmountAt {

  private final File dir;

  private String target = "";

  private boolean lazy;

  public UmountAt(File dir) {
    this.dir = dir;
  }

  public UmountAt dir(String target) {
    this.target = target;
    return this;
  }

  public UmountAt lazy() {
    this.lazy = true;
    return this;
  }

  public UmountPoint exec() {
    try {
      // A target with a leading slash still nests under dir, so dir /mnt/r with "/dev/pts" gives
      // /mnt/r/dev/pts.
      File point = new File(dir, target);

      List<String> command = ImmutableList.<String> builder()
          .add("umount")
          .addAll(flags())
          .add(point.getAbsolutePath())
          .build();

      ProcessBuilder builder = new ProcessBuilder(command)
          .redirectError(Redirect.INHERIT);

      Process process = builder.start();

      // Procs.stdout waits for umount to end and reports a non-zero exit status as an exception,
      // while a start failure becomes an UmountPoint holding the IOException.
      ProcStdout stdout = Procs.stdout(process);

      return new UmountPoint(stdout);

    } catch (IOException e) {
      return new UmountPoint(e);
    }
  }

  private List<String> flags() {
    List<String> flags = ImmutableList.of();
    // Lazy mode adds -l, so lazy().dir("/proc") on /mnt/r runs "umount -l /mnt/r/proc".
    if (lazy) {
      flags = ImmutableList.of("-l");
    }
    return flags;
  }

}
