/*
 * Builds chmod entries for the prepare builder. file(path) starts a pending entry, and to(mode)
 * records the path and mode on the owning builder and returns this chmod builder so another file
 * can follow. done() returns to the owning builder.
 */
package br.com.solmerix.rio;

class GentooPrepareBuilderChmodPojo implements GentooPrepareBuilder.ChmodBuilder {

  private final GentooPrepareBuilderPojo pojo;

  public GentooPrepareBuilderChmodPojo(GentooPrepareBuilderPojo pojo) {
    this.pojo = pojo;
  }

  @Override
  public GentooPrepareBuilder.ChmodBuilder.FileBuilder file(String path) {
  // Each path gets its own pending object, so a file() call that is never followed by to() records
  // nothing.
  return new FileBuilderPojo(path);
  }

  @Override
  public GentooPrepareBuilder.OptionalsBuilder done() {
    return pojo;
  }

  private class FileBuilderPojo implements FileBuilder {
    private final String path;
    public FileBuilderPojo(String path) {
      this.path = path;
    }
    @Override
    public GentooPrepareBuilder.ChmodBuilder to(int mode) {
      pojo.addChmod(new GentooChmod(path, mode));
      return GentooPrepareBuilderChmodPojo.this;
    }
  }

}
