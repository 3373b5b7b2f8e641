/*
 * Keeps a file's parsed original lines together with a mutable set of pending modifications, and
 * writes their merge back out. open parses through Original.open with the given options and starts
 * with an empty ModificationSet. add, addComment and br each queue an Add positioned just past the
 * original lines, and set queues a Remove plus an Add for each existing entry of a key. writeTo
 * merges the original with the queued changes, renders each line with the options and writes UTF-8
 * text. Every call on one instance shares the same ModificationSet, and reset discards everything
 * queued so far.
 */
package br.com.solmerix.rio.conf;

import br.com.solmerix.way.core.testing.Testable;

import com.google.common.base.Charsets;
import com.google.common.base.Joiner;
import com.google.common.base.StandardSystemProperty;
import com.google.common.base.Throwables;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Lists;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * <p>
 * A manager for configuration files.
 * </p>
 */
abstract class Configuration implements Testable<Configuration> {

  abstract Options options();

  abstract Original original();

  abstract ModificationSet modificationSet();

  public static ConfigurationBuilder builder() {
    return new ConfigurationBuilderPojo();
  }

  public static Configuration open(File file, Options o) {
    return builder()
        .options(o)
        .original(Original.open(file, o))
        .modificationSet(ModificationSet.setOf())
        .build();
  }

  public Configuration add(String k, String v) {
    // The index is the original line count, so a ten-line file gives index 10 to every appended
    // line and they all share one key in the modification set.
    int pos = original().lineList().size();
    Line line = Entry.builder()
        .number(pos)
        .key(k)
        .value(v)
        .build();
    Modification m = Add.builder()
        .index(pos)
        .line(line)
        .build();
    // The change is only queued in the shared set; the file is untouched until writeTo runs.
    this.modificationSet().add(m);
    return this;
  }

  public Configuration addComment(String c) {
    int pos = original().lineList().size();
    Line line = Comment.builder()
        .number(pos)
        .text(c)
        .build();
    Modification m = Add.builder()
        .index(pos)
        .line(line)
        .build();
    this.modificationSet().add(m);
    return this;
  }

  /**
   * Queues an empty line at the end, built the same way as add but with a Blank.
   */
  public Configuration br() {
    int pos = original().lineList().size();
    Line line = Blank.builder()
        .number(pos)
        .build();
    Modification m = Add.builder()
        .index(pos)
        .line(line)
        .build();
    this.modificationSet().add(m);
    return this;
  }

  public Configuration reset() {
    this.modificationSet().reset();
    return this;
  }

  /**
   * For each existing entry under k, queues that entry's removal and one appended k=v. If k has no
   * entries, nothing is queued; if k has two entries, two identical Adds are queued.
   */
  public Configuration set(String k, String v) {
    ListMultimap<String, Entry> entryMap = original().entryMap(); // k -> entrylist
    List<Entry> entries = entryMap.get(k);
    for (Entry entry : entries) {
      modificationSet().add(entry.toRemove());
      add(k, v);
    }
    return this;
  }

  public void writeTo(File file) {
    // Lines are rendered lazily through the transform view while the Joiner iterates them.
    List<Line> totalLines = original().merge(modificationSet());
    List<String> lines = Lists.transform(totalLines, LineWrite.get(options()));
    // The separator goes only between lines, so lines a, b and c give "a\nb\nc" on Unix, with no
    // trailing separator.
    String joined = Joiner.on(StandardSystemProperty.LINE_SEPARATOR.value()).join(lines);
    try {
      Files.write(joined, file, Charsets.UTF_8);
    } catch (IOException e) {
      // The IOException is rethrown unchecked through Throwables.propagate.
      Throwables.propagate(e);
    }
  }

}
