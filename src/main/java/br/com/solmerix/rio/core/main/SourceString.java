/*
 * Source whose script text is its input string itself.
 */
package br.com.solmerix.rio.core.main;

abstract class SourceString extends Source {

  public static SourceStringBuilder builder() {
    return new SourceStringBuilderPojo();
  }

  @Override
  String getText() {
    return input();
  }

}
