/*
 * Base of script expressions that call a Java method by reflection: eval runs invoke, which
 * subclasses implement by choosing a target reference and calling invoke(Reference). The outcome,
 * success or error, is kept for later reading, so result() is null until eval has run.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testable;
import br.com.solmerix.way.core.util.WayIterables;

import com.google.common.base.Optional;

import java.lang.reflect.Method;
import java.util.List;

abstract class MethodInvocation implements Expression, Testable<Expression> {

  private InvokedMethod result;

  abstract Method method();

  abstract List<MethodArgument> argumentList();

  public Class<?> getReturnType() {
    return method().getReturnType();
  }

  @Override
  public void addTo(VariableMap variableMap) {}

  @Override
  public void eval(Rio rio) {
    result = invoke();
  }

  abstract InvokedMethod invoke();

  final InvokedMethod invoke(Reference instance) {
    try {
      // Every step through the call sits inside the try, so any Exception, including the
      // InvocationTargetException that Method.invoke wraps around a failure of the called method,
      // is reported and becomes an error outcome instead of propagating.
      Object actualInstance = instance.value();

      List<Object> argumentList = WayIterables.from(argumentList())
          .transform(MethodArgumentGetValue.get())
          .toImmutableList();

      Object[] arguments = argumentList.toArray();

      Object returnedValue = method().invoke(actualInstance, arguments);

      Optional<Object> maybeReturnedValue = Optional.fromNullable(returnedValue);

      return InvokedMethodSuccess.builder()
          .returnedValue(maybeReturnedValue)
          .build();
    } catch (Exception e) {
      RioRaw.INSTANCE.error(method().getName(), e);

      return InvokedMethodError.builder()
          .exception(e)
          .build();
    }
  }

  InvokedMethod result() {
    return result;
  }

}
