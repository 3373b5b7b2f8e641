/*
 * Single-stage builder for SourceString: input, then build.
 */
package br.com.solmerix.rio.core.main;

interface SourceStringBuilder {

  SourceStringBuilderInput input(String input);
  
  interface SourceStringBuilderInput {
    SourceString build();
  }
  
}
