package br.com.solmerix.rio.core.os;

import br.com.solmerix.way.base.io.Directory;

import java.io.File;

/**
 * One object serves all three tar builder steps; each call mutates and returns this.
 */
class TarAtPojo implements TarAt, TarAt.AddBuilder, TarAt.Bzip2Builder {

  private final Directory dir;

  /**
   * The default "." archives the whole directory.
   */
  private String name = ".";

  private boolean bzip2 = false;

  private final boolean gzip = false;

  public TarAtPojo(Directory dir) {
    this.dir = dir;
  }

  @Override
  public AddBuilder add(String name) {
    this.name = name;
    return this;
  }

  @Override
  public Bzip2Builder bzip2() {
    this.bzip2 = true;
    return this;
  }

  @Override
  public Tar toFile(File file) {
    ProcStdout stdout = Procs.newCommand()
        .add("tar")
        .add(flags())
        .add(file.getAbsolutePath())
        .add("-C")
        .add(dir.getAbsolutePath())
        .add(name)
        .execute();

    return new Tar(stdout);
  }

  /**
   * Gives "cvjf" with bzip2 and "cvf" without. f must stay last because the next word is the
   * archive path.
   */
  private String flags() {
    String bzip2Flag = bzip2 ? "j" : "";
    String gzipFlag = "";
    return String.format("cv%s%sf", bzip2Flag, gzipFlag);
  }

}
