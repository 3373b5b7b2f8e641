/*
 * Represents moving a path into place and renders the move as shell text through toString().
 */
package br.com.solmerix.rio;

class GentooMove  {

  private final String source;

  private final String dest;

  public GentooMove(String source, String dest) {
    this.source = source;
    this.dest = dest;
  }

  @Override
  public String toString() {

    // mv gets the parent of dest, so the source keeps its own name inside that parent: dest
    // "/a/b/c" gives "rm -rf /a/b/c; mv src /a/b; ". A dest with no '/' gives -1 here, and
    // substring then throws.
    int lastIndex = dest.lastIndexOf('/');
    String destination = dest.substring(0, lastIndex);

    return new Builder()
      .add("rm -rf %s; ", dest)
      .add("mv %s %s; ", source, destination)
      .toString();

  }

  /**
   * Helper that appends formatted pieces in order.
   */
  private class Builder {
    private final StringBuilder builder = new StringBuilder();
    public Builder add(String format, Object... args) {
      builder.append(String.format(format, args));
      return this;
    }
    @Override
    public String toString() {
      return builder.toString();
    }
  }

}
