/*
 * Comment line that adds nothing to the entry map and writes as the options' prefix followed by
 * text().
 */
package br.com.solmerix.rio.conf;

import com.google.common.collect.ImmutableMultimap;

abstract class Comment extends Line {

  abstract String text();

  public static CommentBuilder builder() {
    return new CommentBuilderPojo();
  }

  @Override
  void entryMap(ImmutableMultimap.Builder<String, Entry> builder) {}

  @Override
  String write(Options o) {
    // The prefix is added back here because parsing strips it; with prefix "#", text " a" writes
    // as "# a".
    return o.commentPrefix() + text();
  }

}
