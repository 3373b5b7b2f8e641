/*
 * Ordered list of mirror base specs, built once through Builder. openStream tries them in order
 * and returns the first stream that opens. urlList gives one URL for each mirror for the same
 * path.
 */
package br.com.solmerix.rio.os;

import br.com.solmerix.core.util.ImmutableList;
import br.com.solmerix.core.util.MoreCollectors;
import br.com.solmerix.io.Url;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

class MirrorList {

  public static class Builder {

    private final ImmutableList.Builder<String> specList;

    private Builder() {
      specList = ImmutableList.builder();
    }

    public Builder add(String spec) {
      specList.add(spec);
      return this;
    }

    public MirrorList build() {
      return new MirrorList(specList.build());
    }

  }

  private final List<String> specList;

  private MirrorList(List<String> specList) {
    this.specList = specList;
  }

  public static Builder builder() {
    return new Builder();
  }

  public InputStream openStream(String path) {
    for (String spec : specList) {
      try {
        // The path is appended directly to the spec, with no separator added: spec "base/" and
        // path "dist/x" give "base/dist/x". Each attempt times out after three minutes.
        return Url.of(spec + path)
            .timeoutAfter(3, TimeUnit.MINUTES)
            .openStream();
      } catch (IOException ignore) {
        // try the next mirror
      }
    }

    // Reached when every spec failed or the list is empty.
    return null;
  }

  public List<Url> urlList(String path) {
    return specList.stream()
        .map(spec -> Url.of(spec + path).timeoutAfter(3, TimeUnit.MINUTES))
        .collect(MoreCollectors.toImmutableList());
  }

}
