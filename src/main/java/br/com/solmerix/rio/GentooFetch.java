/*
 * Wraps a distfile name; toString returns the name unchanged.
 */
package br.com.solmerix.rio;

class GentooFetch {
  
  private final String distfile;

  public GentooFetch(String distfile) {
    this.distfile = distfile;
  }
  
  @Override
  public String toString() {
    return distfile;
  }

}
