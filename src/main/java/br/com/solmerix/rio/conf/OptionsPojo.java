/*
 * Immutable Options holding the comment prefix and separator copied from its builder, both used
 * when parsing and writing lines.
 */
package br.com.solmerix.rio.conf;

final class OptionsPojo extends Options {

  private final String commentPrefix;
  private final String separator;

  public OptionsPojo(OptionsBuilderPojo builder) {
    this.commentPrefix = builder.commentPrefix();
    this.separator = builder.separator();
  }

  @Override
  String commentPrefix() {
    return commentPrefix;
  }

  @Override
  String separator() {
    return separator;
  }

}
