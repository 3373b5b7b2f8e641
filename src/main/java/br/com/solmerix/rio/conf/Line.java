/*
 * Base for one parsed line of a configuration file, carrying its line number. It turns itself into
 * the Add or Remove modification at that number, contributes to a key-to-entry map, and renders
 * itself with given options.
 */
package br.com.solmerix.rio.conf;

import br.com.solmerix.way.core.testing.Testable;

import com.google.common.collect.ImmutableMultimap;

/**
 * A line.
 */
abstract class Line implements Testable<Line> {

  abstract int number();

  /**
   * Builds an Add of another line at this line's number.
   */
  Add toAdd(Line line) {
    return Add.builder()
        .index(number())
        .line(line)
        .build();
  }

  /**
   * Builds a Remove of this line at its own number; Configuration.set uses it to drop existing
   * entries.
   */
  Remove toRemove() {
    return Remove.builder()
        .index(number())
        .line(this)
        .build();
  }

  /**
   * Only entries put themselves into the map; blanks and comments leave it unchanged.
   */
  abstract void entryMap(ImmutableMultimap.Builder<String, Entry> builder);

  abstract String write(Options o);

}
