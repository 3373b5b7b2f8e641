/*
 * Shared compile-time state for a script. It holds the growing expression list, registers
 * variables as expressions are added, and resolves references and methods by reflection.
 * String-literal text is also unquoted here.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioParser;
import br.com.solmerix.way.core.util.WayIterables;

import com.google.common.base.Optional;
import com.google.common.base.Throwables;
import com.google.common.collect.Lists;

import java.lang.reflect.Method;
import java.util.List;

class ScriptRio {

  private final List<Expression> expressionList = Lists.newArrayList();

  private final ReferenceMap referenceMap;

  private final VariableMap variableMap;

  public ScriptRio(ReferenceMap referenceMap, VariableMap variableMap) {
    this.referenceMap = referenceMap;
    this.variableMap = variableMap;
  }

  public List<Expression> getExpressiontList() {
    return expressionList;
  }

  /**
   * Drops the first and last characters, so the literal "abc" with quotes becomes abc. Input
   * shorter than two characters throws StringIndexOutOfBoundsException.
   */
  public String toString(RioParser.StringLiteralContext ctx) {
    String text = ctx.getText();
    int length = text.length();
    return text.substring(1, length - 1);
  }

  public void add(Expression expression) {
    // Appends first, then lets the expression register itself. A Variable adds itself to
    // variableMap under its name.
    expressionList.add(expression);

    expression.addTo(variableMap);
  }

  public Method parseMethod(Reference reference, String methodName, List<MethodArgument> methodArgumentList) {
    Class<? extends Object> type = reference.type();
    return parseMethod(type, methodName, methodArgumentList);
  }

  public Method parseMethod(Class<?> type, String methodName, List<MethodArgument> methodArgumentList) {
    try {
      Class<?>[] argumentClassArray = argumentClassArray(methodArgumentList);
      // getMethod needs public methods whose parameter types equal the argument types exactly,
      // with no widening, boxing or subtype search. Checked failures are rethrown as
      // RuntimeException.
      return type.getMethod(methodName, argumentClassArray);
    } catch (SecurityException e) {
      throw Throwables.propagate(e);
    } catch (NoSuchMethodException e) {
      throw Throwables.propagate(e);
    }
  }

  public Reference parseReference(String referenceName) {
    return referenceMap.fromReferenceName(referenceName);
  }

  public Reference parseReference(String methodName, List<MethodArgument> argumentList) {
    return referenceMap.fromMethodName(methodName, argumentList);
  }

  public Optional<Expression> lastExpression() {
    // Absent when no expression has been added yet.
    Optional<Expression> res = Optional.absent();
    int size = expressionList.size();
    if (size > 0) {
      Expression expression = expressionList.get(size - 1);
      res = Optional.of(expression);
    }
    return res;
  }

  private Class<?>[] argumentClassArray(List<MethodArgument> methodArgumentList) {
    return WayIterables.from(methodArgumentList)
        .transform(MethodArgumentGetType.get())
        .toImmutableList()
        .toArray(new Class<?>[0]);
  }

}
