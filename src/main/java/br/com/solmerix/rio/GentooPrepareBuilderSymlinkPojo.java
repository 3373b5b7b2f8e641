/*
 * Second step of a symlink declaration: holds the source given to the parent's symlink(source) and
 * records the pair once to(target) is called.
 */
package br.com.solmerix.rio;

class GentooPrepareBuilderSymlinkPojo implements GentooPrepareBuilder.SymlinkBuilder {

  private final GentooPrepareBuilderPojo pojo;

  private final String source;

  public GentooPrepareBuilderSymlinkPojo(GentooPrepareBuilderPojo pojo, String source) {
    this.pojo = pojo;
    this.source = source;
  }

  /**
   * Returns the parent so the chain continues with other optional actions.
   */
  @Override
  public GentooPrepareBuilder.OptionalsBuilder to(String target) {
    pojo.addSymlink(new GentooSymlink(source, target));
    return pojo;
  }

}
