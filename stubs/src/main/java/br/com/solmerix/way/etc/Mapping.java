/*
 * Stand-in for the maker's br.com.solmerix.way.etc.Mapping (not available): one YAML mapping of an
 * etc file. A missing key reads as null, 0, false or an empty list.
 */
package br.com.solmerix.way.etc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Mapping {

  private final Map<?, ?> map;

  Mapping(Map<?, ?> map) {
    this.map = map;
  }

  public String getString(String key) {
    Object value = map.get(key);
    return value == null ? null : value.toString();
  }

  public int getInt(String key) {
    Object value = map.get(key);
    return value == null ? 0 : Integer.parseInt(value.toString());
  }

  public boolean getBoolean(String key) {
    return Boolean.parseBoolean(getString(key));
  }

  public <T> List<T> loadSequence(String key, EtcLoader<T> loader) {
    List<T> list = new ArrayList<>();
    Object items = map.get(key);
    if (items != null) {
      for (Object item : (List<?>) items) {
        list.add(loader.load(new Mapping((Map<?, ?>) item)));
      }
    }
    return list;
  }

}
