/*
 * Drives a started chroot shell: exec writes each command as a UTF-8 line to the shell's standard
 * input and then closes it, and stdout reads every output line until the shell ends it. Failures
 * while closing or reading are added to one mutable list that getExceptions returns, so results
 * built afterwards see them.
 */
package br.com.solmerix.rio.core.os;

import com.google.common.base.Charsets;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.io.CharStreams;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.List;

class ChrootProcSuccess extends ChrootProc {

  private final Process process;

  private final List<Exception> exceptions = Lists.newArrayList();

  public ChrootProcSuccess(Process process, List<String> cmds) {
    super(cmds);
    this.process = process;
  }

  @Override
  List<Exception> getExceptions() {
    return exceptions;
  }

  @Override
  ChrootExec exec() {
    OutputStream os = process.getOutputStream();
    try {
      return tryToExec(os, cmds);
    } catch (IOException e) {
      return new ChrootExecFailed(this, e);
    } finally {
      try {
        // Closing stdin in finally gives the shell end of input even when a write failed, so the
        // later stdout read can reach end of stream.
        os.close();
      } catch (IOException e) {
        exceptions.add(e);
      }
    }
  }

  @Override
  List<String> stdout() {
    InputStream is = process.getInputStream();
    try {
      // Decodes as UTF-8, the charset the commands are written in.
      InputStreamReader reader = new InputStreamReader(is, Charsets.UTF_8);

      List<String> log = CharStreams.readLines(reader);

      return ImmutableList.copyOf(log);

    } catch (IOException e) {
      exceptions.add(e);
      // On a read failure the exception is kept and no lines are returned, not even partial ones.
      return ImmutableList.of();
    } finally {
      try {
        is.close();
      } catch (IOException e) {
        exceptions.add(e);
      }
    }
  }

  @Override
  void destroy() {
    process.destroy();
  }

  private ChrootExec tryToExec(OutputStream os, List<String> cmds) throws IOException {
    OutputStreamWriter outWriter = new OutputStreamWriter(os, Charsets.UTF_8);
    BufferedWriter writer = new BufferedWriter(outWriter);
    for (String cmd : cmds) {
      writer.write(cmd);
      writer.newLine();
      // Flushing after each line hands every command to the shell at once instead of holding it in
      // the buffer until close.
      writer.flush();
    }
    return new ChrootExecSuccess(this);
  }

}
