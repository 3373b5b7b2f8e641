/*
 * Empty line that adds nothing to the entry map and writes as an empty string, leaving only the
 * separators around it in joined output.
 */
package br.com.solmerix.rio.conf;

import com.google.common.collect.ImmutableMultimap;

abstract class Blank extends Line {

  public static BlankBuilder builder() {
    return new BlankBuilderPojo();
  }

  @Override
  void entryMap(ImmutableMultimap.Builder<String, Entry> builder) {}

  @Override
  String write(Options o) {
    return "";
  }

}
