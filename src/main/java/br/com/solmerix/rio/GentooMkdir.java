/*
 * Represents one directory to recreate empty, which toString() renders as shell text.
 */
package br.com.solmerix.rio;

class GentooMkdir {

  private final String dir;

  public GentooMkdir(String dir) {
    this.dir = dir;
  }

  @Override
  public String toString() {
    // For example, "/opt/x" gives "rm -rf /opt/x; mkdir /opt/x"; because there is no -p, the mkdir
    // fails if the parent is missing.
    return String.format("rm -rf %s; mkdir %s", dir, dir);
  }

}
