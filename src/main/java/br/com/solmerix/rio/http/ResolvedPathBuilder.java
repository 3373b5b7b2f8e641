/*
 * Walks the parts of a path spec, letting each part add arguments, and yields a resolved path only
 * if at least one part was taken and stop() was never called.
 */
package br.com.solmerix.rio.http;

import br.com.solmerix.core.util.ImmutableList;

import java.util.Iterator;

class ResolvedPathBuilder {

  private final Iterator<PathSpecPart> parts;

  private final ImmutableList.Builder<Argument> argumentList = ImmutableList.builder();

  private boolean valid = true;

  private boolean started = false;

  public ResolvedPathBuilder(Iterator<PathSpecPart> parts) {
    this.parts = parts;
  }

  public void add(Argument argument) {
    argumentList.add(argument);
  }

  public ResolvedPath build() {
    return valid && started
        ? new HttpResolvedPath(argumentList.build())
        : NotResolvedPath.instance();
  }

  public boolean hasMoreParts() {
    // After stop() this reports no more parts, so the walk ends early and build() returns the
    // not-resolved instance.
    return valid && parts.hasNext();
  }

  public PathSpecPart nextPart() {
    started = true;

    return parts.next();
  }

  public void stop() {
    valid = false;
  }

}
