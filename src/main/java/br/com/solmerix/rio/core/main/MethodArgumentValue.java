package br.com.solmerix.rio.core.main;

/**
 * A fixed argument, such as a string literal: type and value are given once.
 */
class MethodArgumentValue extends MethodArgument {

  private final Class<?> type;

  private final Object value;

  MethodArgumentValue(Class<?> type, Object value) {
    this.type = type;
    this.value = value;
  }

  @Override
  public Class<?> getType() {
    return type;
  }

  @Override
  public Object getValue() {
    return value;
  }

}
