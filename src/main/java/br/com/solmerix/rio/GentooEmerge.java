/*
 * Renders a package atom as a verbose emerge command, e.g. "emerge -v vim".
 */
package br.com.solmerix.rio;

class GentooEmerge {
  
  private final String atom;
  
  public GentooEmerge(String atom) {
    this.atom = atom;
  }

  @Override
  public String toString() {
    return String.format("emerge -v %s", atom);
  }
  
}
