/*
 * Immutable holder for a client id and client secret. Both are read once from a Builder at
 * construction, and only package code can construct it because the constructor is package-private.
 */
package br.com.solmerix.rio;

public class GDrive {

  interface Builder extends br.com.solmerix.way.core.lang.Builder<GDrive> {
  
    String getClientId();

    String getClientSecret();
    
  }

  private final String client_id;

  private final String client_secret;
  
  GDrive(Builder builder) {
    this.client_id = builder.getClientId();
    this.client_secret = builder.getClientSecret();
  }

  public String getClient_id() {
    return client_id;
  }

  public String getClient_secret() {
    return client_secret;
  }
  
}
