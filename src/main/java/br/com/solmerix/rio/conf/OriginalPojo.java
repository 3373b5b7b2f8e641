/*
 * Implementation of Original with final fields that reads the builder's two references once at
 * construction, so later builder calls leave a built instance unchanged.
 */
package br.com.solmerix.rio.conf;

import com.google.common.collect.ListMultimap;

import java.util.List;

final class OriginalPojo extends Original {

  private final List<Line> lineList;
  private final ListMultimap<String, Entry> entryMap;

  public OriginalPojo(OriginalBuilderPojo builder) {
    this.lineList = builder.lineList();
    this.entryMap = builder.entryMap();
  }

  @Override
  List<Line> lineList() {
    return lineList;
  }

  @Override
  ListMultimap<String, Entry> entryMap() {
    return entryMap;
  }

}
