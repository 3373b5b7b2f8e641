/*
 * One mutable object serves as every builder stage, returning itself from each setter so the whole
 * chain stays on one instance.
 */
package br.com.solmerix.rio.conf;

import com.google.common.collect.ListMultimap;

import java.util.List;

final class OriginalBuilderPojo
    implements OriginalBuilder,
               OriginalBuilder.OriginalBuilderLineList,
               OriginalBuilder.OriginalBuilderEntryMap {

  private List<Line> lineList;
  private ListMultimap<String, Entry> entryMap;

  public OriginalBuilderPojo() {}

  @Override
  public Original build() {
    return new OriginalPojo(this);
  }

  @Override
  public OriginalBuilderLineList lineList(List<Line> lineList) {
    // A null fails here at the setter rather than later inside OriginalPojo.
    if (lineList == null) {
      throw new NullPointerException();
    }
    this.lineList = lineList;
    return this;
  }

  @Override
  public OriginalBuilderEntryMap entryMap(ListMultimap<String, Entry> entryMap) {
    if (entryMap == null) {
      throw new NullPointerException();
    }
    this.entryMap = entryMap;
    return this;
  }

  /**
   * Package-private getters read by the OriginalPojo constructor; they return the stored
   * references as given.
   */
  List<Line> lineList() {
    return lineList;
  }

  ListMultimap<String, Entry> entryMap() {
    return entryMap;
  }

}
