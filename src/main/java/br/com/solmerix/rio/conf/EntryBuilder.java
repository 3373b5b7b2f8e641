/*
 * Staged builder for Entry that forces number, then key, then value, then build() through the
 * returned interfaces.
 */
package br.com.solmerix.rio.conf;

interface EntryBuilder {

  EntryBuilderNumber number(int number);

  static interface EntryBuilderValue {

    Entry build();

  }

  static interface EntryBuilderKey {

    EntryBuilderValue value(String value);

  }

  static interface EntryBuilderNumber {

    EntryBuilderKey key(String key);

  }

}
