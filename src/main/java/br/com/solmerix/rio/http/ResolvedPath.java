/*
 * Collects the arguments taken from a request path; the builder gives a usable path only when at
 * least one argument was added.
 */
package br.com.solmerix.rio.http;

import br.com.solmerix.core.util.ImmutableList;

abstract class ResolvedPath implements Arguments {

  public static Builder builder() {
    return new Builder();
  }

  public abstract boolean valid();

  public static class Builder {

    private final ImmutableList.Builder<Argument> argumentList = ImmutableList.builder();

    private boolean argumentAdded = false;

    private Builder() {
    }

    public ResolvedPath build() {
      // Zero added arguments give the shared not-resolved instance rather than an empty resolved
      // path.
      return argumentAdded
          ? new HttpResolvedPath(argumentList.build())
          : NotResolvedPath.instance();
    }

    public Builder add(Argument argument) {
      argumentList.add(argument);
      argumentAdded = true;

      return this;
    }

  }

}
