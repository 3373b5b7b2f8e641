/*
 * Argument whose type and value are fetched from its provider on every call, with nothing cached,
 * so they reflect the provider's state at the moment they are read.
 */
package br.com.solmerix.rio.core.main;

import com.google.common.base.Preconditions;

class MethodArgumentLazy extends MethodArgument {

  private final MethodArgumentProvider provider;

  MethodArgumentLazy(MethodArgumentProvider provider) {
    this.provider = Preconditions.checkNotNull(provider);
  }

  @Override
  public Class<?> getType() {
    return provider.getMethodArgumentType();
  }

  @Override
  public Object getValue() {
    return provider.getMethodArgumentValue();
  }

}
