/*
 * Stateless singleton that overrides nothing, so every event gets the
 * MethodArgumentListParserUnsupported behaviour; it is the parser in place while no argument list
 * is open.
 */
package br.com.solmerix.rio.core.main;

class MethodArgumentListParserVoid extends MethodArgumentListParserUnsupported {

  private static final MethodArgumentListParser INSTANCE = new MethodArgumentListParserVoid();

  private MethodArgumentListParserVoid() {}

  public static MethodArgumentListParser getInstance() {
    return INSTANCE;
  }

}
