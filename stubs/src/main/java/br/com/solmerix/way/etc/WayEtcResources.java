/*
 * Stand-in for the maker's br.com.solmerix.way.etc.WayEtcResources (not available): copies
 * classpath resources below a base into a folder, keeping their relative paths (or the target a
 * map names) and bytes. With evalWith, the resources named by only (all, when none is) are
 * rendered as mustache templates ({{name}}, {{user.email}}) over the context's fields, methods and
 * map entries.
 */
package br.com.solmerix.way.etc;

import br.com.solmerix.way.base.io.Directory;

import com.github.mustachejava.DefaultMustacheFactory;
import com.github.mustachejava.MustacheException;
import com.github.mustachejava.reflect.ReflectionObjectHandler;
import com.google.common.io.Files;
import com.google.common.io.Resources;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WayEtcResources {

  private final String baseDir;

  private final Map<String, String> targets = new LinkedHashMap<>();

  private final Set<String> only = new HashSet<>();

  private Object context;

  WayEtcResources(String baseDir) {
    this.baseDir = baseDir;
  }

  public WayEtcResources add(String name) {
    return map(name, name);
  }

  /**
   * Adds each name the list resource holds, one a line.
   */
  public WayEtcResources addFromListAt(String listResource) {
    for (String line : lines(listResource)) {
      add(line);
    }
    return this;
  }

  /**
   * Copies name to the path String.format(targetFormat, args) gives.
   */
  public WayEtcResources map(String name, String targetFormat, Object... args) {
    targets.put(relative(name), String.format(targetFormat, args));
    return this;
  }

  /**
   * Maps each "name target" line of the list resource.
   */
  public WayEtcResources mapFromListAt(String listResource) {
    for (String line : lines(listResource)) {
      String[] parts = line.split("\\s+", 2);
      map(parts[0], parts[1]);
    }
    return this;
  }

  public WayEtcResources evalWith(Object context) {
    this.context = context;
    return this;
  }

  public WayEtcResources only(String name) {
    only.add(relative(name));
    return this;
  }

  public void copyTo(Directory dir) {
    try {
      for (Map.Entry<String, String> entry : targets.entrySet()) {
        String name = entry.getKey();
        byte[] bytes = Resources.toByteArray(Resources.getResource(path(name)));
        if (context != null && (only.isEmpty() || only.contains(name))) {
          bytes = render(name, new String(bytes, StandardCharsets.UTF_8));
        }
        File target = dir.fileAt(entry.getValue());
        Files.createParentDirs(target);
        Files.write(bytes, target);
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private byte[] render(String name, String template) {
    StringWriter writer = new StringWriter();
    new RawMustacheFactory().compile(new StringReader(template), name).execute(writer, context);
    return writer.toString().getBytes(StandardCharsets.UTF_8);
  }

  private List<String> lines(String listResource) {
    try {
      List<String> lines = Resources.readLines(Resources.getResource(relative(listResource)),
          StandardCharsets.UTF_8);
      lines.replaceAll(String::trim);
      lines.removeIf(String::isEmpty);
      return lines;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private String path(String name) {
    return relative(baseDir + "/" + name);
  }

  private static String relative(String name) {
    return name.startsWith("/") ? name.substring(1) : name;
  }

  /**
   * Writes values as they are: the files are configuration, not HTML. Private fields are read too.
   */
  private static class RawMustacheFactory extends DefaultMustacheFactory {

    RawMustacheFactory() {
      setObjectHandler(new ReflectionObjectHandler() {
        @Override
        protected void checkField(Field member) {}
      });
    }

    @Override
    public void encode(String value, Writer writer) {
      try {
        writer.write(value);
      } catch (IOException e) {
        throw new MustacheException(e);
      }
    }

  }

}
