/*
 * Key-value line that registers itself under its key in the entry map and writes as key, separator
 * and value.
 */
package br.com.solmerix.rio.conf;

import com.google.common.collect.ImmutableMultimap;

abstract class Entry extends Line {

  abstract String key();

  abstract String value();

  public static EntryBuilder builder() {
    return new EntryBuilderPojo();
  }

  @Override
  void entryMap(ImmutableMultimap.Builder<String, Entry> builder) {
    builder.put(key(), this);
  }

  @Override
  String write(Options o) {
    // With separator "=", key "a" and value "1" write as "a=1".
    return key() + o.separator() + value();
  }

}
