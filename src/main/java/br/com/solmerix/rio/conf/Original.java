/*
 * Loads a UTF-8 text file into an immutable model of parsed lines plus a multimap of entries, and
 * replays modifications onto a copy of those lines. open streams the file through
 * OriginalLineProcessor, which numbers each line from 1, has Options parse it, and hands every
 * line the same multimap builder to add to; getResult then assembles the Original through the
 * staged builder. merge leaves the stored lines untouched and applies the modifications to a fresh
 * list.
 */
package br.com.solmerix.rio.conf;

import br.com.solmerix.way.core.testing.Testable;
import br.com.solmerix.way.core.testing.Testables;

import com.google.common.base.Charsets;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Lists;
import com.google.common.io.Files;
import com.google.common.io.LineProcessor;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;

abstract class Original implements Testable<Original> {

  abstract List<Line> lineList();

  abstract ListMultimap<String, Entry> entryMap();

  public static OriginalBuilder builder() {
    return new OriginalBuilderPojo();
  }

  /**
   * Any IOException is rethrown wrapped in ConfigurationRuntimeException, so callers handle no
   * checked exception.
   */
  public static Original open(File file,
                              Options o) {
    try {
      OriginalLineProcessor processor = new OriginalLineProcessor(o);
      return Files.readLines(file, Charsets.UTF_8, processor);
    } catch (IOException e) {
      throw new ConfigurationRuntimeException(e);
    }
  }

  @Override
  public boolean isEqual(Original that) {
    // Entries are compared as one flat list in the multimap's iteration order.
    return Testables.isEqualHelper()
        .equal(lineList(), that.lineList())
        .equal(listOf(entryMap()), listOf(that.entryMap()))
        .result();
  }

  public List<Line> merge(ModificationSet set) {
    List<Line> copy = Lists.newArrayList(lineList());

    // Walking the stored list rather than the copy keeps iteration stable while modifications
    // change the copy.
    for (Line line : lineList()) {
      int index = line.number();
      List<Modification> modificationList = set.get(index);
      for (Modification modification : modificationList) {
        modification.merge(copy);
      }
    }

    // An empty file has no line to look up: its additions sit at index 0.
    if (lineList().isEmpty()) {
      for (Modification modification : set.get(0)) {
        modification.merge(copy);
      }
    }

    return copy;
  }

  private List<Entry> listOf(ListMultimap<String, Entry> entryMap) {
    Collection<Entry> values = entryMap.values();
    return ImmutableList.copyOf(values);
  }

  private static class OriginalLineProcessor implements LineProcessor<Original> {

    private final ImmutableList.Builder<Line> lineList = ImmutableList.builder();

    private final ImmutableListMultimap.Builder<String, Entry> entryMap = ImmutableListMultimap.builder();

    private int number = 1;
    private final Options options;

    public OriginalLineProcessor(Options o) {
      options = o;
    }

    @Override
    public boolean processLine(String text) throws IOException {
      // Post-increment gives the first line number 1 and the second 2, so index 0 is looked up
      // only for an empty file.
      Line line = options.parseLine(number++, text);
      lineList.add(line);
      line.entryMap(entryMap);

      // Returning true keeps reading to the end of the file.
      return true;
    }

    @Override
    public Original getResult() {
      return Original.builder()
          .lineList(lineList.build())
          .entryMap(entryMap.build())
          .build();
    }

  }

}
