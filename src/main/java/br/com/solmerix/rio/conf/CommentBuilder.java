/*
 * Staged builder for Comment that forces number, then text, then build() through the returned
 * interface types.
 */
package br.com.solmerix.rio.conf;

interface CommentBuilder {

  CommentBuilderNumber number(int number);

  static interface CommentBuilderText {

    Comment build();

  }

  static interface CommentBuilderNumber {

    CommentBuilderText text(String text);

  }

}
