/*
 * Collects shell commands for a directory and runs them with "chroot <dir> /bin/bash", feeding
 * them on the shell's standard input. exec appends exit, starts the process, writes the commands
 * through ChrootProc, reads the output and destroys the process, and returns everything as a
 * Chroot.
 */
package br.com.solmerix.rio.core.os;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.lang.ProcessBuilder.Redirect;
import java.util.List;

public class ChrootAt {

  private final File dir;

  private final List<String> cmds = Lists.newArrayList();

  public ChrootAt(File dir) {
    this.dir = dir;

    // A path that is missing or is not a directory throws IllegalArgumentException here.
    Preconditions.checkArgument(dir.isDirectory());
  }

  public ChrootAt add(String cmd) {
    cmds.add(cmd);
    return this;
  }

  public ChrootAt addAll(List<String> cmds) {
    this.cmds.addAll(cmds);
    return this;
  }

  public Chroot exec() {
    // Each call appends another exit to the same list, and that exit also appears in the result's
    // commands.
    addExitCmd();
    ChrootProc proc = newProc();
    ChrootExec exec = proc.exec();
    return exec.build();
  }

  private void addExitCmd() {
    cmds.add("exit");
  }

  private ChrootProc newProc() {
    try {
      List<String> command = ImmutableList.<String> builder()
          .add("chroot")
          .add(dir.getAbsolutePath())
          .add("/bin/bash")
          .build();

      ProcessBuilder builder = new ProcessBuilder(command)
          .redirectError(Redirect.INHERIT);

      Process process = builder.start();

      return new ChrootProcSuccess(process, cmds);

    } catch (IOException e) {
      // A start failure is kept as ChrootProcFailed, so exec reports it in the result instead of
      // throwing.
      return new ChrootProcFailed(cmds, e);
    }
  }

}
