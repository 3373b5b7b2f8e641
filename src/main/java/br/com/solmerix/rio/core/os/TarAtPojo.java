/*
 * Builds a tar create command over one directory and runs it, either writing the archive to a file
 * or streaming it. Every builder call sets a field on this one object and returns it through the
 * TarAt interfaces, so the order of the calls does not matter; toFile or toStdout then assembles
 * the words.
 */
package br.com.solmerix.rio.core.os;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.ProcessBuilder.Redirect;
import java.util.List;

class TarAtPojo implements TarAt, TarAt.AddBuilder, TarAt.Bzip2Builder {

  private final Directory dir;

  /**
   * The default entry "." archives everything under the directory.
   */
  private String name = ".";

  private boolean bzip2 = false;

  private boolean gzip = false;

  private boolean preserve = false;

  private final List<String> excludes = Lists.newArrayList();

  public TarAtPojo(Directory dir) {
    this.dir = dir;
  }

  @Override
  public TarAt preserve() {
    this.preserve = true;
    return this;
  }

  @Override
  public TarAt exclude(String pattern) {
    // Patterns accumulate in the order given, each stored as one --exclude= word.
    excludes.add("--exclude=" + pattern);
    return this;
  }

  @Override
  public AddBuilder add(String name) {
    // Only the last name given is kept.
    this.name = name;
    return this;
  }

  @Override
  public Bzip2Builder bzip2() {
    this.bzip2 = true;
    return this;
  }

  @Override
  public Bzip2Builder gzip() {
    this.gzip = true;
    return this;
  }

  @Override
  public Tar toFile(File file) {
    ProcBuilder builder = Procs.newCommand();
    for (String word : command(file.getAbsolutePath())) {
      builder.add(word);
    }
    // execute waits for tar to end, so the archive is complete when toFile returns; the verbose
    // listing that tar prints to stdout in this mode is what ProcStdout captures.
    ProcStdout stdout = builder.execute();

    return new Tar(stdout);
  }

  /**
   * The listing tar writes to stderr in this mode goes to this process's stderr.
   */
  @Override
  public InputStream toStdout() {
    try {
      ProcessBuilder builder = new ProcessBuilder(command("-")).redirectError(Redirect.INHERIT);
      // The process is not waited on; the caller reads the archive from the returned stream and
      // must close it.
      return builder.start().getInputStream();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private List<String> command(String archive) {
    // -C makes tar enter the directory first, so names are relative to it; for example gzip,
    // exclude("*.log") and add("app") into /tmp/a.tgz give "tar cvzf /tmp/a.tgz -C <dir>
    // --exclude=*.log app".
    List<String> command = Lists.newArrayList("tar", flags(), archive, "-C", dir.getAbsolutePath());
    command.addAll(excludes);
    command.add(name);
    return command;
  }

  /**
   * Gives "cvjf" with bzip2, "cvzpf" with gzip and preserve, "cvf" with neither. f must stay last
   * because the next word is the archive path.
   */
  private String flags() {
    String bzip2Flag = bzip2 ? "j" : "";
    String gzipFlag = gzip ? "z" : "";
    String preserveFlag = preserve ? "p" : "";
    return String.format("cv%s%s%sf", bzip2Flag, gzipFlag, preserveFlag);
  }

}
