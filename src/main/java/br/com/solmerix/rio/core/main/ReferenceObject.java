/*
 * Reference to a plain object whose type is the object's runtime class, read from the value on
 * each call; a null value makes type() throw NullPointerException.
 */
package br.com.solmerix.rio.core.main;

class ReferenceObject extends Reference {

  private final Object value;

  ReferenceObject(Object value) {
    this.value = value;
  }

  @Override
  Class<?> type() {
    return value.getClass();
  }

  @Override
  Object value() {
    return value;
  }

}
