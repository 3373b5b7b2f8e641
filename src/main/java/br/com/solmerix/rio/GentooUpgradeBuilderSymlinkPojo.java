/*
 * Holds a symlink source until to(target) records the pair on the owning builder, then returns
 * that builder so the optional steps can continue.
 */
package br.com.solmerix.rio;

class GentooUpgradeBuilderSymlinkPojo implements GentooUpgradeBuilder.SymlinkBuilder {

  private final GentooUpgradeBuilderPojo pojo;
  private final String source;

  public GentooUpgradeBuilderSymlinkPojo(GentooUpgradeBuilderPojo pojo, String source) {
    this.pojo = pojo;
    this.source = source;
  }

  @Override
  public GentooUpgradeBuilder.OptionalsBuilder to(String target) {
    pojo.addSymlink(new GentooSymlink(source, target));
    return pojo;
  }

}
