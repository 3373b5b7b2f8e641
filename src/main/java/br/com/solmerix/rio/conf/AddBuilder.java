/*
 * Staged builder for Add: index, then line, must be given before build().
 */
package br.com.solmerix.rio.conf;

interface AddBuilder {

  AddBuilderIndex index(int index);

  static interface AddBuilderLine {
    Add build();
  }

  static interface AddBuilderIndex {
    AddBuilderLine line(Line line);
  }

}
