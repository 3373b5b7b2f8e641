/*
 * Listener-driven parser for one method call: grammar enter and exit events set the method name
 * and argument list, while argument events go to whichever MethodArgumentListParser is current.
 * Subclasses build the MethodInvocation when the call ends, and a following invocation is chained
 * onto it.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioParser;

import com.google.common.collect.ImmutableList;

import java.util.List;

abstract class MethodInvocationParser extends ExpressionParserUnsupported {

  final ScriptRio rio;

  String methodName;
  /**
   * Empty by default, so a call with no argument list gets no arguments.
   */
  List<MethodArgument> methodArgumentList = ImmutableList.of();
  /**
   * Stays the Void parser until an argument list opens; reference and literal events outside a
   * list go to it.
   */
  MethodArgumentListParser methodArgumentListParser = MethodArgumentListParserVoid.getInstance();

  public MethodInvocationParser(ScriptRio rio) {
    this.rio = rio;
  }

  @Override
  public ExpressionParser enterMethodArgumentList() {
    methodArgumentListParser = new MethodArgumentListParserPojo(rio);
    return this;
  }

  @Override
  public ExpressionParser enterMethodInvocation() {
    // The chained parser receives methodInvocation(), so the subclass must have built it in
    // exitMethodInvocation before this event arrives.
    return new ChainedMethodInvocationParser(rio, methodInvocation());
  }

  @Override
  public ExpressionParser enterReference() {
    return this;
  }

  @Override
  public ExpressionParser enterStringLiteral() {
    return this;
  }

  @Override
  public void exitExpression() {}

  @Override
  public ExpressionParser exitMethodArgumentList(RioParser.MethodArgumentListContext ctx) {
    // The list is read from the active collector before that collector is replaced by the parser
    // its exitMethodArgumentList returns.
    methodArgumentList = methodArgumentListParser.get();
    methodArgumentListParser = methodArgumentListParser.exitMethodArgumentList();
    return this;
  }

  @Override
  public ExpressionParser exitMethodInvocation(RioParser.MethodInvocationContext ctx) {
    RioParser.MethodContext method = ctx.method();
    methodName = method.getText();
    return this;
  }

  @Override
  public ExpressionParser exitReference(RioParser.ReferenceContext ctx) {
    methodArgumentListParser = methodArgumentListParser.exitReference(ctx);
    return this;
  }

  @Override
  public ExpressionParser exitStringLiteral(RioParser.StringLiteralContext ctx) {
    methodArgumentListParser = methodArgumentListParser.exitStringLiteral(ctx);
    return this;
  }

  List<MethodArgument> argumentList() {
    return methodArgumentList;
  }

  abstract MethodInvocation methodInvocation();

}
