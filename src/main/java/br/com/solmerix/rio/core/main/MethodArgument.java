/*
 * Typed argument for a reflective call, built either eagerly from a type and value or lazily from
 * a provider; its value feeds Method.invoke and its type is tested by matches.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.way.core.testing.Testable;
import br.com.solmerix.way.core.testing.Testables;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

abstract class MethodArgument implements Testable<MethodArgument> {

  public static MethodArgument of(Class<?> type, Object value) {
    return new MethodArgumentValue(type, value);
  }

  public static MethodArgument fromProvider(MethodArgumentProvider provider) {
    return new MethodArgumentLazy(provider);
  }

  public abstract Class<?> getType();

  public abstract Object getValue();

  @Override
  public boolean isEqual(MethodArgument that) {
    return Testables.isEqualHelper()
    	.equal(this.getValue(), that.getValue())
    	.result();
  }
  
  public boolean matches(Class<?> type) {
    Preconditions.checkNotNull(type);
    
    // Exact class equality, not assignability: an argument typed String does not match
    // Object.class.
    return Objects.equal(getType(), type);
  }

}
