/*
 * Collects a variable's type, name and invocation for VariableMethodInvocationPojo; the setters'
 * return types lead the chain from type to name to invocation, as in
 * builder().type(...).name(...).methodInvocation(...).build().
 */
package br.com.solmerix.rio.core.main;

/**
 * One mutable instance implements every stage, and each setter returns this to move the chain
 * forward.
 */
final class VariableMethodInvocationBuilderPojo implements
    VariableMethodInvocationBuilder,
    VariableMethodInvocationBuilder.VariableMethodInvocationBuilderType,
    VariableMethodInvocationBuilder.VariableMethodInvocationBuilderName,
    VariableMethodInvocationBuilder.VariableMethodInvocationBuilderMethodInvocation {

  private Class<?> type;

  private String name;

  private MethodInvocation methodInvocation;

  public VariableMethodInvocationBuilderPojo() {}

  /**
   * Each call makes a new pojo from the current fields; a field whose setter was not called stays
   * null.
   */
  @Override
  public VariableMethodInvocation build() {
    return new VariableMethodInvocationPojo(this);
  }

  @Override
  public VariableMethodInvocationBuilderType type(Class<?> type) {
    // Nulls are refused at once, so a completed chain never builds a variable with a missing part.
    if (type == null) {
      throw new NullPointerException();
    }
    this.type = type;
    return this;
  }

  @Override
  public VariableMethodInvocationBuilderName name(String name) {
    if (name == null) {
      throw new NullPointerException();
    }
    this.name = name;
    return this;
  }

  @Override
  public VariableMethodInvocationBuilderMethodInvocation methodInvocation(
      MethodInvocation methodInvocation) {
    if (methodInvocation == null) {
      throw new NullPointerException();
    }
    this.methodInvocation = methodInvocation;
    return this;
  }

  /**
   * Package-private readers for the pojo's constructor.
   */
  Class<?> type() {
    return type;
  }

  String name() {
    return name;
  }

  MethodInvocation methodInvocation() {
    return methodInvocation;
  }

}
