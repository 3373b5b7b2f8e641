package br.com.solmerix.rio;

import br.com.solmerix.rio.core.os.ChmodAt;

class GentooChmod {

  private final String path;

  /**
   * The mode's digits as chmod reads them: 755 is rwxr-xr-x.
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
