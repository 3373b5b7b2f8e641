/*
 * Abstract carrier of a Source that is built from command-line arguments.
 */
package br.com.solmerix.rio.core.main;

abstract class RioArgs {

  abstract Source source();
  
  public static RioArgs parse(String... args) {
    return null;
  }

}
