/*
 * Builds and runs one mount command, "mount <options> <source> <dir><target>", for a chroot
 * directory. options, source and target must all be set before exec; a missing one raises
 * NullPointerException, which exec does not catch.
 */
package br.com.solmerix.rio.core.os;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.io.IOException;
import java.lang.ProcessBuilder.Redirect;
import java.util.List;

class MountPointAt {

  private final File dir;
  private String[] options;
  private String source;
  private String target;

  public MountPointAt(File dir) {
    this.dir = dir;
  }

  public MountPoint exec() {
    try {
      // A target such as "/proc" still nests under dir, giving <dir>/proc, because File appends
      // the child path to the parent.
      File point = new File(dir, target);

      List<String> command = ImmutableList.<String> builder()
          .add("mount")
          .addAll(flags())
          .add(source)
          .add(point.getAbsolutePath())
          .build();

      ProcessBuilder builder = new ProcessBuilder(command)
          .redirectError(Redirect.INHERIT);

      Process process = builder.start();

      // Procs.stdout waits for mount to end and turns a non-zero exit status into an exception,
      // while stderr goes to this process's stderr.
      ProcStdout stdout = Procs.stdout(process);

      return new MountPoint(stdout);

    } catch (IOException e) {
      return new MountPoint(e);
    }
  }

  public MountPointAt options(String... options) {
    this.options = options;
    return this;
  }

  public MountPointAt source(String source) {
    this.source = source;
    return this;
  }

  public MountPointAt target(String target) {
    this.target = target;
    return this;
  }

  private Iterable<String> flags() {
    return ImmutableList.copyOf(options);
  }

}
