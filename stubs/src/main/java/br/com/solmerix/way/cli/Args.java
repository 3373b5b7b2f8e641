/*
 * Stand-in for the maker's br.com.solmerix.way.cli.Args (not available): the words after a
 * command's word path, parsed into an options object by JCommander.
 */
package br.com.solmerix.way.cli;

import com.beust.jcommander.JCommander;

import java.util.List;

public class Args {

  private final List<String> words;

  public Args(List<String> words) {
    this.words = words;
  }

  /**
   * Fills the @Parameter fields of options, a word in double quotes taken without them; a bad or
   * missing option throws JCommander's ParameterException.
   */
  public void parse(Object options) {
    String[] args = words.stream()
        .map(w -> w.length() > 1 && w.startsWith("\"") && w.endsWith("\"")
            ? w.substring(1, w.length() - 1) : w)
        .toArray(String[]::new);
    JCommander.newBuilder().addObject(options).build().parse(args);
  }

}
