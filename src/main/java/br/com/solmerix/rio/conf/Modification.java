/*
 * Base for pending changes to a line list: each carries a target index and a line, and merge
 * applies it to a mutable list.
 */
package br.com.solmerix.rio.conf;

import br.com.solmerix.way.core.testing.Testable;

import com.google.common.collect.ListMultimap;

import java.util.List;

/**
 * A modification.
 */
abstract class Modification implements Testable<Modification> {

  abstract int index();

  abstract Line line();

  abstract void merge(List<Line> lineList);

  /**
   * Does nothing by default.
   */
  void map(ListMultimap<Integer, Modification> map) {}

}
