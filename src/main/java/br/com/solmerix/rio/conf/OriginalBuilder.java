/*
 * Staged builder for Original: each stage exposes only the next call, so lineList comes before
 * entryMap, then build.
 */
package br.com.solmerix.rio.conf;

import com.google.common.collect.ListMultimap;

import java.util.List;

interface OriginalBuilder {

  interface OriginalBuilderEntryMap {

    Original build();

  }

  interface OriginalBuilderLineList {

    OriginalBuilderEntryMap entryMap(ListMultimap<String, Entry> entryMap);

  }

  OriginalBuilderLineList lineList(List<Line> lineList);

}
