/*
 * Staged builder for Options that forces commentPrefix, then separator, then build().
 */
package br.com.solmerix.rio.conf;

interface OptionsBuilder {

  OptionsBuilderCommentPrefix commentPrefix(String commentPrefix);

  static interface OptionsBuilderSeparator {

    Options build();

  }

  static interface OptionsBuilderCommentPrefix {

    OptionsBuilderSeparator separator(String separator);

  }

}
