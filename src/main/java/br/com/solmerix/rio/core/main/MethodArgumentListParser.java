/*
 * One state in a chain that collects call arguments from parser exit events; each event returns
 * the parser to use for the next one.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioParser;

import java.util.List;

interface MethodArgumentListParser {

  List<MethodArgument> get();

  MethodArgumentListParser exitMethodArgumentList();

  MethodArgumentListParser exitReference(RioParser.ReferenceContext ctx);

  MethodArgumentListParser exitStringLiteral(RioParser.StringLiteralContext ctx);

}
