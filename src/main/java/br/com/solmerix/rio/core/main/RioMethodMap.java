/*
 * Indexes the public methods of given classes that carry the RioMethod annotation, grouped by
 * method name, and resolves a call by name and arguments. Both public mapOf overloads turn their
 * input into one WayIterable. The private mapOf then flattens each class into its methods, keeps
 * the annotated ones, wraps them, and indexes the wrappers into an immutable multimap keyed by
 * name. Lookup walks the overloads that share a name and returns the first whose parameters accept
 * the argument list.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.annotations.RioMethod;
import br.com.solmerix.way.core.util.WayIterable;
import br.com.solmerix.way.core.util.WayIterables;

import com.google.common.base.Function;
import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.Multimaps;

import java.lang.reflect.Method;
import java.util.List;

public class RioMethodMap {

  /**
   * Holds the name index built by Multimaps.index, which keeps wrappers in the order they came out
   * of the pipeline.
   */
  private final ListMultimap<String, RioMethodWrapper> nameMap;

  private RioMethodMap(ListMultimap<String, RioMethodWrapper> nameMap) {
    this.nameMap = nameMap;
  }

  public static <T> RioMethodMap mapOf(Iterable<Class<? extends T>> classes) {
    WayIterable<Class<?>> iterable = WayIterables.from(classes);
    return mapOf(iterable);
  }

  public static RioMethodMap mapOf(Class<?>... classes) {
    WayIterable<Class<?>> iterable = WayIterables.from(classes);
    return mapOf(iterable);
  }

  /**
   * Steps run in order: expand classes to methods, keep annotated methods, wrap, and index by
   * name. Classes with no annotated methods add nothing.
   */
  private static RioMethodMap mapOf(WayIterable<Class<?>> classIterable) {
    return classIterable
        .transformAndConcat(new ClassToMethodList())
        .filter(new MethodIsValid())
        .transform(new MethodToMethodWrapper())
        .asMap(new Function<List<RioMethodWrapper>, RioMethodMap>() {
          @Override
          public RioMethodMap apply(List<RioMethodWrapper> list) {
            ListMultimap<String, RioMethodWrapper> nameMap = Multimaps.index(list, RioMethodWrapperGetName.get());
            return new RioMethodMap(nameMap);
          }
        });
  }

  /**
   * An unknown name yields an empty candidate list, so the result is absent. For overloads,
   * declaration order counts: if both m(Object) and m(String) accept a null argument, the one
   * indexed first wins.
   */
  public Optional<Method> get(String methodName, List<MethodArgument> argumentList) {
    Optional<Method> res = Optional.absent();
    List<RioMethodWrapper> candidateList = nameMap.get(methodName);
    for (RioMethodWrapper candidate : candidateList) {
      if (candidate.matchesArgumentList(argumentList)) {
        res = candidate.unwrap();
        break;
      }
    }
    return res;
  }

  private static class ClassToMethodList implements Function<Class<?>, List<Method>> {

    @Override
    public List<Method> apply(Class<?> input) {
      // getMethods returns public members only, including inherited ones, so private annotated
      // methods are never indexed.
      Method[] methods = input.getMethods();
      return ImmutableList.copyOf(methods);
    }

  }

  private static class MethodIsValid implements Predicate<Method> {

    @Override
    public boolean apply(Method input) {
      return input.isAnnotationPresent(RioMethod.class);
    }

  }

  private static class MethodToMethodWrapper implements Function<Method, RioMethodWrapper> {

    @Override
    public RioMethodWrapper apply(Method input) {
      return RioMethodWrapper.wrap(input);
    }

  }

}
