/*
 * Wraps a reflected Method so it can be indexed by name and checked against a script argument list
 * before it is returned for invocation.
 */
package br.com.solmerix.rio.core.main;

import com.google.common.base.Optional;

import java.lang.reflect.Method;
import java.util.List;

class RioMethodWrapper {

  private final Method method;

  private RioMethodWrapper(Method method) {
    this.method = method;
  }

  public static RioMethodWrapper wrap(Method method) {
    return new RioMethodWrapper(method);
  }

  public String getName() {
    return method.getName();
  }

  public boolean matchesArgumentList(List<MethodArgument> argumentList) {
    Class<?>[] parameterTypes = method.getParameterTypes();
    // Arity must match exactly, so there is no varargs expansion.
    if (parameterTypes.length != argumentList.size()) {
      return false;
    }
    for (int i = 0; i < parameterTypes.length; i++) {
      Class<?> parameterType = parameterTypes[i];
      MethodArgument argument = argumentList.get(i);

      // a null argument matches any non-primitive parameter
      boolean mustMatch = argument != null || parameterType.isPrimitive();
      if (mustMatch && (argument == null || !argument.matches(parameterType))) {
        return false;
      }
    }
    return true;
  }

  public Optional<Method> unwrap() {
    // The result is always present, which lets RioMethodMap.get return it without further checks.
    return Optional.of(method);
  }

}
