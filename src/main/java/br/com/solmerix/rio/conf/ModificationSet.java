/*
 * Mutable collection of pending modifications grouped by target index; Configuration adds to it,
 * reset clears it, and it supplies the modifications queued for a given index.
 */
package br.com.solmerix.rio.conf;

import br.com.solmerix.way.core.testing.Testable;
import br.com.solmerix.way.core.testing.Testables;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ListMultimap;

import java.util.Collection;
import java.util.List;

/**
 * A configuration file changes.
 */
class ModificationSet implements Testable<ModificationSet> {

  /**
   * A list multimap keeps duplicates, so several modifications can share one index, such as the
   * appends that all use the original line count.
   */
  private final ListMultimap<Integer, Modification> indexMap;

  private ModificationSet() {
    indexMap = ArrayListMultimap.create();
  }

  public static ModificationSet setOf() {
    return new ModificationSet();
  }

  public static ModificationSet setOf(Modification... mods) {
    ModificationSet set = new ModificationSet();
    // Each modification is filed under its own index(); equal modifications are kept twice.
    for (Modification m : mods) {
      set.indexMap.put(m.index(), m);
    }
    return set;
  }

  /**
   * An index with nothing queued yields an empty list rather than null.
   */
  public List<Modification> get(int index) {
    return indexMap.get(index);
  }

  @Override
  public boolean isEqual(ModificationSet that) {
    // Compares all values as one flattened list, so within one index the order in which
    // modifications were added matters.
    return Testables.isEqualHelper()
        .equal(listOf(this.indexMap), listOf(that.indexMap))
        .result();
  }

  public void reset() {
    this.indexMap.clear();
  }

  public ModificationSet add(Modification m) {
    this.indexMap.put(m.index(), m);
    return this;
  }

  /**
   * Flattens every value into one immutable list for the comparison.
   */
  private List<Modification> listOf(ListMultimap<Integer, Modification> map) {
    Collection<Modification> values = map.values();
    return ImmutableList.copyOf(values);
  }

}
