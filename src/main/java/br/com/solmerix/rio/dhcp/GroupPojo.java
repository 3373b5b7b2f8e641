/*
 * Immutable Group whose three values are copied from a GroupBuilderPojo at construction, so later
 * setter calls on that builder do not reach it.
 */
package br.com.solmerix.rio.dhcp;

final class GroupPojo extends Group {
  
  private final String name;
  
  private final String tftpServerName;
  
  private final String bootfileName;
  
  public GroupPojo(GroupBuilderPojo builder) {
    this.name = builder.getName();
    this.tftpServerName = builder.getTftpServerName();
    this.bootfileName = builder.getBootfileName();
  }

  @Override
  protected final String name() {
    return name;
  }
  
  @Override
  protected final String tftpServerName() {
    return tftpServerName;
  }

  @Override
  protected final String bootfileName() {
    return bootfileName;
  }

}
