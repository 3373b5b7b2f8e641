/*
 * Active argument collector: references and string literals seen inside an argument list become
 * arguments, appended in the order their exit events arrive. Closing the list hands control to the
 * Void parser, while the collected list remains with whoever read it through get().
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioParser;

import com.google.common.base.Optional;
import com.google.common.collect.Lists;

import java.util.List;

class MethodArgumentListParserPojo extends MethodArgumentListParserUnsupported {

  private final ScriptRio rio;

  private final List<MethodArgument> methodArgumentList = Lists.newArrayList();

  public MethodArgumentListParserPojo(ScriptRio rio) {
    this.rio = rio;
  }

  @Override
  public List<MethodArgument> get() {
    // Returns the live list rather than a copy, so arguments appended later are visible to earlier
    // callers.
    return methodArgumentList;
  }

  @Override
  public MethodArgumentListParser exitMethodArgumentList() {
    return MethodArgumentListParserVoid.getInstance();
  }

  @Override
  public MethodArgumentListParser exitReference(RioParser.ReferenceContext ctx) {
    String referenceName = ctx.getText();

    Reference reference = rio.parseReference(referenceName);

    // A null reference adds no argument and leaves this parser in place; the same holds below when
    // the reference offers no method argument.
    if (reference == null) {
      return this;
    }

    Optional<MethodArgument> maybeArgument = reference.toMethodArgument();

    if (!maybeArgument.isPresent()) {
      return this;
    }

    MethodArgument argument = maybeArgument.get();

    methodArgumentList.add(argument);

    return this;
  }

  @Override
  public MethodArgumentListParser exitStringLiteral(RioParser.StringLiteralContext ctx) {
    // The literal's text as produced by rio.toString becomes a String-typed argument.
    String text = rio.toString(ctx);

    MethodArgument argument = MethodArgument.of(String.class, text);

    methodArgumentList.add(argument);

    return this;
  }

}
