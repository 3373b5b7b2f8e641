/*
 * Ordered list of part matchers that a request path is resolved against. resolve walks the parts
 * through a ResolvedPathBuilder, and each part consumes from the Path and either adds an argument
 * or stops the builder. Running out of path before the parts end also stops it. Builder appends
 * parts in call order into an immutable list, and catchAll is one shared spec with a single
 * catch-all part.
 */
package br.com.solmerix.rio.http;

import br.com.solmerix.core.util.ImmutableList;

import java.util.Iterator;
import java.util.List;

class PathSpec {
  
  private static final PathSpec CATCH_ALL = PathSpec.builder().
      catchAllArgument().
      build();

  private final List<PathSpecPart> partList;

  private PathSpec(List<PathSpecPart> partMatcherList) {
    this.partList = partMatcherList;
  }

  public static Builder builder() {
    return new Builder();
  }
  
  public static PathSpec catchAll() {
    return CATCH_ALL;
  }

  public ResolvedPath resolve(Path path) {
    // The builder owns the parts iterator and hands out parts in declaration order.
    ResolvedPathBuilder builder = new ResolvedPathBuilder(partList.iterator());

    while (builder.hasMoreParts()) {
      // For example, a spec of fixed "files" plus catch-all stops against "/files" because nothing
      // is left for the catch-all.
      if (!path.hasNextPart()) {
        builder.stop();
        break;
      }

      PathSpecPart specPart = builder.nextPart();
      specPart.accept(builder, path);
    }

    return builder.build();
  }

  @Override
  public String toString() {
    // Renders the parts joined by '/', e.g. fixed "users" then int gives "/users/[int]"; an empty
    // spec gives "/".
    StringBuilder s = new StringBuilder("/");

    Iterator<PathSpecPart> parts = partList.iterator();

    if (parts.hasNext()) {
      s.append(parts.next());

      while (parts.hasNext()) {
        s.append('/');
        s.append(parts.next());
      }
    }

    return s.toString();
  }

  public static class Builder {

    private final ImmutableList.Builder<PathSpecPart> partList
        = ImmutableList.builder();

    private Builder() {}

    public PathSpec build() {
      return new PathSpec(partList.build());
    }
    
    public Builder catchAllArgument() {
      partList.add(PathSpecPart.catchAllArgument());
      return this;
    }

    public Builder fixed(String part) {
      partList.add(PathSpecPart.fixed(part));
      return this;
    }

    public Builder intArgument() {
      partList.add(PathSpecPart.intArgument());
      return this;
    }

    public Builder stringArgument() {
      partList.add(PathSpecPart.stringArgument());
      return this;
    }

  }

}
