/*
 * Mutable builder that is every OptionsBuilder stage at once; each setter stores its argument and
 * returns this, and OptionsPojo copies both strings at build().
 */
package br.com.solmerix.rio.conf;

final class OptionsBuilderPojo implements OptionsBuilder,
                                          OptionsBuilder.OptionsBuilderCommentPrefix,
                                          OptionsBuilder.OptionsBuilderSeparator {

  /**
   * Both stay null until their stage runs; the stage interfaces make build() reachable only after
   * both are set.
   */
  private String commentPrefix;
  private String separator;

  public OptionsBuilderPojo() {}

  @Override
  public Options build() {
    return new OptionsPojo(this);
  }

  @Override
  public OptionsBuilderCommentPrefix commentPrefix(String commentPrefix) {
    // Null is rejected here because the prefix and separator are later used in indexOf and string
    // concatenation.
    if (commentPrefix == null) { throw new NullPointerException(); }
    this.commentPrefix = commentPrefix;
    return this;
  }

  @Override
  public OptionsBuilderSeparator separator(String separator) {
    if (separator == null) { throw new NullPointerException(); }
    this.separator = separator;
    return this;
  }

  String commentPrefix() {
    return commentPrefix;
  }

  String separator() {
    return separator;
  }

}
