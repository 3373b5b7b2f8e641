/*
 * Name-to-variable table for a script, kept in insertion order.
 */
package br.com.solmerix.rio.core.main;

import com.google.common.base.Optional;
import com.google.common.collect.Maps;

import java.util.Map;

class VariableMap {

  private final Map<String, Variable> nameMap = Maps.newLinkedHashMap();

  private VariableMap() {}

  public static VariableMap create() {
    return new VariableMap();
  }

  public Optional<Variable> get(String name) {
    Variable maybe = nameMap.get(name);
    // An unknown name gives absent rather than null.
    return Optional.fromNullable(maybe);
  }

  public void add(Variable variable) {
    String name = variable.name();
    // A second variable with the same name replaces the first, but keeps the original insertion
    // position.
    nameMap.put(name, variable);
  }

}
