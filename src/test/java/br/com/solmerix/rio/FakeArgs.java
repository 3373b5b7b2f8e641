/*
 * Builds String arrays of two to four elements for tests; each overload packs its arguments into
 * an immutable list and then copies that list into an array.
 */
package br.com.solmerix.rio;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class FakeArgs {

  private FakeArgs() {}

  public static String[] of(String e1, String e2) {
    List<String> list = ImmutableList.of(e1, e2);
    return toArray(list);
  }

  public static String[] of(String e1, String e2, String e3) {
    List<String> list = ImmutableList.of(e1, e2, e3);
    return toArray(list);
  }

  public static String[] of(String e1, String e2, String e3, String e4) {
    List<String> list = ImmutableList.of(e1, e2, e3, e4);
    return toArray(list);
  }

  private static String[] toArray(List<String> list) {
    // The zero-length array only sets the element type, so toArray returns a new array sized to
    // the list.
    return list.toArray(new String[0]);
  }

}
