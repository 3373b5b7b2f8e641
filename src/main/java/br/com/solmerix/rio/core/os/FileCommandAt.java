package br.com.solmerix.rio.core.os;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Runs "program [-R] value dir/file" for each file given, in order, e.g. "chmod -R 755 dir/bin".
 */
abstract class FileCommandAt<S extends FileCommandAt<S>> {

  private final String program;

  private final Directory dir;

  private final List<List<String>> commands = Lists.newArrayList();

  private String file;

  FileCommandAt(String program, Directory dir) {
    this.program = program;
    this.dir = dir;
  }

  public S file(String file) {
    this.file = file;
    return self();
  }

  /**
   * Applies to the whole tree below the file given last.
   */
  public S recursively() {
    commands.get(commands.size() - 1).add(1, "-R");
    return self();
  }

  /**
   * Each command's output and failures are printed.
   */
  public void exec() {
    for (List<String> command : commands) {
      ProcBuilder builder = Procs.newCommand();
      for (String word : command) {
        builder.add(word);
      }
      builder.exec().print();
    }
  }

  S to(String value) {
    commands.add(Lists.newArrayList(program, value, dir.fileAt(file).getAbsolutePath()));
    return self();
  }

  @SuppressWarnings("unchecked")
  private S self() {
    return (S) this;
  }

}
