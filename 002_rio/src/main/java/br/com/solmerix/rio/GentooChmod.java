package br.com.solmerix.rio;

import br.com.solmerix.rio.core.os.ChmodAt;

class GentooChmod {

  private final String path;

  /**
   * Taken as an int. Write it as an octal literal: 0755 is 493 in decimal.
   */
  private final int mode;

  public GentooChmod(String path, int mode) {
    this.path = path;
    this.mode = mode;
  }

  public void addTo(ChmodAt at) {
    at
      .file(path)
      .to(mode);
  }

}
