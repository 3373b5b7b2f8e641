/*
 * Abstract host group carrying a name, a TFTP server name and a boot file name; builder() starts
 * the staged GroupBuilder chain backed by GroupBuilderPojo.
 */
package br.com.solmerix.rio.dhcp;

public abstract class Group {
  
  protected abstract String name();
  
  protected abstract String tftpServerName();
  
  protected abstract String bootfileName();

  protected Group() {}
  
  public static GroupBuilder builder() {
    return new GroupBuilderPojo();
  }

}
