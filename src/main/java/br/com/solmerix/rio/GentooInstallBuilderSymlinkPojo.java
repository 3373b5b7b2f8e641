/*
 * Holds a symlink source until to(target) records the pair on the owning install builder and
 * returns that builder so the chain continues.
 */
package br.com.solmerix.rio;

class GentooInstallBuilderSymlinkPojo implements GentooInstallBuilder.SymlinkBuilder {

  private final GentooInstallBuilderPojo pojo;
  private final String source;

  public GentooInstallBuilderSymlinkPojo(GentooInstallBuilderPojo pojo, String source) {
    this.pojo = pojo;
    this.source = source;
  }

  @Override
  public GentooInstallBuilder.OptionalsBuilder to(String target) {
    pojo.addSymlink(new GentooSymlink(source, target));
    return pojo;
  }

}
