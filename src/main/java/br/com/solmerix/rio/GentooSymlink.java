package br.com.solmerix.rio;

class GentooSymlink {

  private final String source;

  private final String target;

  public GentooSymlink(String source, String target) {
    this.source = source;
    this.target = target;
  }

  @Override
  public String toString() {
    // Example: source /srv/home and target /home give "ln -s /srv/home /home".
    return String.format("ln -s %s %s", source, target);
  }

}
