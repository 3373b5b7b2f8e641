/*
 * Part of the stand-in for the maker's br.com.solmerix.way.etc (not available): the YAML file of
 * one registered etc type, <dir>/<lowercase simple name>.yaml, read and written with SnakeYAML.
 */
package br.com.solmerix.way.etc;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

class EtcFile {

  final Class<?> type;

  final String name;

  private final File file;

  private final EtcLoader<?> loader;

  EtcFile(Class<?> type, File dir, EtcLoader<?> loader) {
    this.type = type;
    this.name = type.getSimpleName().toLowerCase();
    this.file = new File(dir, name + ".yaml");
    this.loader = loader;
  }

  Object load() {
    return loader.load(new Mapping(readMap()));
  }

  /**
   * A missing or empty file reads as an empty mapping.
   */
  @SuppressWarnings("unchecked")
  Map<String, Object> readMap() {
    if (!file.exists()) {
      return new LinkedHashMap<>();
    }
    try (Reader reader = new FileReader(file)) {
      Map<String, Object> map = new Yaml().load(reader);
      return map == null ? new LinkedHashMap<>() : map;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  void writeMap(Map<String, Object> map) {
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    file.getParentFile().mkdirs();
    try (Writer writer = new FileWriter(file)) {
      new Yaml(options).dump(map, writer);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

}
