package br.com.solmerix.rio.conf;

/**
 * <p>
 * Configurations are related to options, which are, in turn, related to the
 * culture. For example, a property file might contain lines started with '//'
 * as comments, like '// This is a comment'. The Options class has options to
 * identify this comment markers as well as how a key is separated from its
 * value.
 * </p>
 */
abstract class Options {

  private static final Options DEFAULT_INSTANCE =
      builder().commentPrefix("#").separator("=").build();

  abstract String commentPrefix();

  abstract String separator();

  public static OptionsBuilder builder() {
    return new OptionsBuilderPojo();
  }

  public static Options defaultOptions() {
    return DEFAULT_INSTANCE;
  }

  public Line parseLine(int number, String text) {

    // Empty text becomes a Blank; null text throws NullPointerException.
    if (text.length() == 0) {
      return Blank.builder().number(number).build();
    }

    // A comment only when the prefix starts the line; "  # x" is not a comment.
    int index = text.indexOf(commentPrefix());
    if (index == 0) {
      int commentLength = commentPrefix().length();
      return Comment.builder()
          .number(number)
          .text(text.substring(commentLength))
          .build();
    }

    // Splits at the first separator without trimming: "a=b=c" gives key "a", value "b=c". With no
    // separator indexOf gives -1 and substring throws.
    index = text.indexOf(separator());
    String key = text.substring(0, index);
    String value = text.substring(index + separator().length());

    return Entry.builder()
        .number(number)
        .key(key)
        .value(value)
        .build();
  }

}
