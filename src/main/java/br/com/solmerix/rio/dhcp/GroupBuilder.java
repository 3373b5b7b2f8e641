/*
 * Staged interface that makes callers set name, then TFTP server name, then boot file name,
 * because build is reachable only from the last stage.
 */
package br.com.solmerix.rio.dhcp;

public interface GroupBuilder {
  
  GroupBuilderName name(String value);
  
  interface GroupBuilderName {
    
    GroupBuilderTftpServerName tftpServerName(String value);
    
  }
  
  interface GroupBuilderTftpServerName {
    
    GroupBuilderBootfileName bootfileName(String value);
    
  }
  
  interface GroupBuilderBootfileName {
    
    Group build();
    
  }

}
