/*
 * Request path split on '/' with a mutable cursor. hasNextPart skips empty segments, nextPart
 * returns the current part and advances, and toString renders what is left. Specs consume parts
 * through this cursor, so reset must run before each resolution.
 */
package br.com.solmerix.rio.http;

import java.util.NoSuchElementException;

class Path {

  private final String[] parts;

  /**
   * Position of the next candidate part; it only moves forward until reset.
   */
  private int index;

  /**
   * True when parts[index] is known to be a non-empty part; it is cleared after each advance, so
   * the next check searches again.
   */
  private boolean available;

  private Path(String[] parts) {
    this.parts = parts;
  }

  public static Path parse(String src) {
    // String.split drops trailing empty strings, so "/a//b/" gives ["", "a", "", "b"] and "/"
    // gives an empty array.
    String[] parts = src.split("/");
    return new Path(parts);
  }

  public boolean hasNextPart() {
    if (!available) {
      computeNextPart();
    }

    return available;
  }

  public String nextPart() {
    if (!hasNextPart()) {
      throw new NoSuchElementException();
    }
    
    String nextPart = parts[index];
    
    index++;
    available = false;
    
    return nextPart;
  }

  /**
   * Throws NoSuchElementException when no part is left, and NumberFormatException for text that is
   * not an int. The part is consumed either way.
   */
  public int nextPartAsInt() throws NumberFormatException {
    String nextPart = nextPart();
    
    return Integer.parseInt(nextPart);
  }

  public Path reset() {
    index = 0;
    available = false;
    
    return this;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    
    int last = parts.length - 1;
    
    // Empty segments before the last are skipped: with index 0 on ["", "a", "", "b"], this writes
    // "a/" and then "b", giving "a/b".
    for (int i = index; i < last; i++) {
      String current = parts[i];
      if (!current.equals("")) {
        sb.append(current);
        sb.append('/');
      }
    }
    
    // False once the cursor has passed the last part, or when parts is empty, leaving "".
    if (index <= last) {
      sb.append(parts[last]);
    }
    
    return sb.toString();
  }

  private void computeNextPart() {
    while (index < parts.length) {
      String nextPart = parts[index];
      if (nextPart != null && !nextPart.equals("")) {
        available = true;
        break;
      } else {
        index++;
      }
    }
  }

}
