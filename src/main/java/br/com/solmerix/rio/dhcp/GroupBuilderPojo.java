/*
 * Mutable builder behind GroupBuilder. One object serves every stage, so each setter stores its
 * value and returns this. build then hands the builder to GroupPojo, which copies the fields.
 */
package br.com.solmerix.rio.dhcp;

final class GroupBuilderPojo implements
    GroupBuilder,
    GroupBuilder.GroupBuilderName,
    GroupBuilder.GroupBuilderTftpServerName,
    GroupBuilder.GroupBuilderBootfileName {
  
  private String name;
  
  private String tftpServerName;
  
  private String bootfileName;
  
  public GroupBuilderPojo() {}

  /**
   * Each call returns a new GroupPojo holding the values set so far.
   */
  @Override
  public final Group build() {
    return new GroupPojo(this);
  }

  @Override
  public final GroupBuilderName name(String name) {
    // A null value throws a NullPointerException with no message and leaves the field unchanged;
    // the other setters follow the same rule.
    if (name == null) {
      throw new NullPointerException();
    }
    
    this.name = name;
    
    return this;
  }
  
  /**
   * Package-private getters that the GroupPojo constructor reads.
   */
  final String getName() {
    return name;
  }

  @Override
  public final GroupBuilderTftpServerName tftpServerName(String tftpServerName) {
    if (tftpServerName == null) {
      throw new NullPointerException();
    }
    
    this.tftpServerName = tftpServerName;
    
    return this;
  }
  
  final String getTftpServerName() {
    return tftpServerName;
  }

  @Override
  public final GroupBuilderBootfileName bootfileName(String bootfileName) {
    if (bootfileName == null) {
      throw new NullPointerException();
    }
    
    this.bootfileName = bootfileName;
    
    return this;
  }
  
  final String getBootfileName() {
    return bootfileName;
  }

}
