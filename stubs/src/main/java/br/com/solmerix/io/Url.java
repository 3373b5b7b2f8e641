/*
 * Stand-in for the maker's br.com.solmerix.io.Url (not available): reads http:// and file:// URLs
 * with java.net.URLConnection.
 */
package br.com.solmerix.io;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class Url extends ByteSource {

  private final String spec;

  private final int timeoutMillis;

  private Url(String spec, int timeoutMillis) {
    this.spec = spec;
    this.timeoutMillis = timeoutMillis;
  }

  public static Url of(String spec) {
    return new Url(spec, 0);
  }

  public Url timeoutAfter(long duration, TimeUnit unit) {
    return new Url(spec, (int) unit.toMillis(duration));
  }

  @Override
  public InputStream openStream() throws IOException {
    URLConnection connection = new URL(spec).openConnection();
    connection.setConnectTimeout(timeoutMillis);
    connection.setReadTimeout(timeoutMillis);
    return connection.getInputStream();
  }

  public Stream<String> lines() throws IOException {
    try (BufferedReader reader =
        new BufferedReader(new InputStreamReader(openStream(), StandardCharsets.UTF_8))) {
      List<String> lines = reader.lines().collect(Collectors.toList());
      return lines.stream();
    } catch (UncheckedIOException e) {
      throw e.getCause();
    }
  }

  @Override
  public String toString() {
    return spec;
  }

}
