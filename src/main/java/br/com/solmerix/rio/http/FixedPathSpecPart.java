/*
 * Consumes the next path part and stops resolution unless it equals the fixed text exactly, with
 * case counted.
 */
package br.com.solmerix.rio.http;

class FixedPathSpecPart implements PathSpecPart {
  
  private final String value;
  
  FixedPathSpecPart(String value) {
    this.value = value;
  }

  @Override
  public void accept(ResolvedPathBuilder builder, Path path) {
    // PathSpec.resolve calls accept only after hasNextPart is true, so this read has a part.
    String part = path.nextPart();
    if (!value.equals(part)) {
      builder.stop();
    }
  }
  
  @Override
  public String toString() {
    return value;
  }

}
