/*
 * Resolves script names into references: fixed component names map to RioComponent classes whose
 * instances come from Rio, and other names map to variables in the VariableMap. Methods are looked
 * up by name and arguments across the same component classes, and the reference returned is the
 * instance of the class declaring the method found.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioComponent;
import br.com.solmerix.rio.core.Sysout;
import br.com.solmerix.rio.core.fs.FileSystem;
import br.com.solmerix.rio.core.http.Http;
import br.com.solmerix.rio.core.tar.Tar;
import br.com.solmerix.rio.eclipse.Eclipse;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

class ReferenceMap {

  /**
   * Fixed name-to-component table; its classes also seed rioMethodMap, so adding a component here
   * makes its methods resolvable by name.
   */
  private final Map<String, Class<? extends RioComponent>> workaroundMap = ImmutableMap
      .<String, Class<? extends RioComponent>> builder()
      .put("eclipse", Eclipse.class)
      .put("http", Http.class)
      .put("fs", FileSystem.class)
      .put("sysout", Sysout.class)
      .put("tar", Tar.class)
      .build();

  private final RioMethodMap rioMethodMap = RioMethodMap.mapOf(workaroundMap.values());

  private final Rio rio;

  private final VariableMap variableMap;

  public ReferenceMap(Rio rio, VariableMap variableMap) {
    this.rio = rio;
    this.variableMap = variableMap;
  }

  public Reference fromMethodName(String methodName, List<MethodArgument> argumentList) {
    Optional<Method> maybeMethod = rioMethodMap.get(methodName, argumentList);

    if (!maybeMethod.isPresent()) {
      // No component method fits the name and arguments.
      throw new IllegalArgumentException();
    }

    Method method = maybeMethod.get();

    @SuppressWarnings("unchecked")
    Class<? extends RioComponent> declaringClass = (Class<? extends RioComponent>) method.getDeclaringClass();

    return getInstance(declaringClass);
  }

  public Reference fromReferenceName(String referenceName) {
    // Component names are checked first, so a variable named, for example, http is never reached.
    if (workaroundMap.containsKey(referenceName)) {
      Class<? extends RioComponent> type = workaroundMap.get(referenceName);

      return getInstance(type);
    }

    Optional<Variable> maybeVariable = variableMap.get(referenceName);

    if (maybeVariable.isPresent()) {
      Variable variable = maybeVariable.get();

      return Reference.variable(variable);
    }

    // Neither a component nor a known variable; the exception carries the name.
    throw new IllegalArgumentException(referenceName);
  }

  private Reference getInstance(Class<? extends RioComponent> type) {
    RioComponent instance = rio.getInstance(type);

    return Reference.object(instance);
  }

}
