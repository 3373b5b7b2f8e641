/*
 * Staged builder for Blank, which needs only its line number before build().
 */
package br.com.solmerix.rio.conf;

interface BlankBuilder {

  BlankBuilderNumber number(int number);

  static interface BlankBuilderNumber {

    Blank build();

  }

}
