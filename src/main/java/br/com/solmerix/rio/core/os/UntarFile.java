/*
 * Builds and runs a tar extraction for one archive. The fluent bunzip2, gunzip and preserve calls
 * set flags, and toDir runs tar with those flags and a target directory, wrapping the process
 * output in an Untar.
 */
package br.com.solmerix.rio.core.os;

import br.com.solmerix.way.base.io.Directory;

import java.io.File;

public class UntarFile {

  private final File file;

  /**
   * Each option starts off, and flags() turns each one that is set into a single tar letter.
   */
  private boolean bunzip2 = false;
  private boolean gunzip = false;
  private boolean preserve = false;

  public UntarFile(File file) {
    this.file = file;
  }

  public UntarFile bunzip2() {
    this.bunzip2 = true;
    return this;
  }

  public UntarFile gunzip() {
    this.gunzip = true;
    return this;
  }

  public UntarFile preserve() {
    this.preserve = true;
    return this;
  }

  public Untar toDir(Directory destDir) {
    return toDir0(destDir.getAbsolutePath());
  }

  public Untar toDir(File destDir) {
    return toDir0(destDir.getAbsolutePath());
  }

  private Untar toDir0(String destDir) {
    ProcStdout stdout = Procs
        .newCommand()
        .add("tar")
        .add(flags())
        .add(file.getAbsolutePath())
        .add("-C")
        .add(destDir)
        .execute();
    return new Untar(stdout);
  }

  private String flags() {
    String bunzip2Flag = bunzip2 ? "j" : "";
    String gunzipFlag = gunzip ? "z" : "";
    String preserveFlag = preserve ? "p" : "";
    // The option letters sit between xv and f because f takes the archive path added right after
    // it. With bunzip2 and preserve set, this gives xvjpf.
    return String.format("xv%s%s%sf", bunzip2Flag, gunzipFlag, preserveFlag);
  }

}
