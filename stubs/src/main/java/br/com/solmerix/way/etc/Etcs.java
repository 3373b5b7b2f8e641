/*
 * Stand-in for the maker's br.com.solmerix.way.etc.Etcs (not available): reads and writes the etc
 * models that AbstractEtcModule registered. A model is written as its fields by name, the keys its
 * loader reads; a property "type.key" is the key of the etc registered for that type name.
 */
package br.com.solmerix.way.etc;

import com.google.inject.Inject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Etcs {

  private final Set<EtcFile> files;

  @Inject
  Etcs(Set<EtcFile> files) {
    this.files = files;
  }

  public <T> T read(Class<T> type) {
    return type.cast(find(type.getSimpleName().toLowerCase()).load());
  }

  public void write(Object model) {
    find(model.getClass().getSimpleName().toLowerCase()).writeMap(toMap(model));
  }

  public Object readProperty(String key) {
    String[] parts = key.split("\\.", 2);
    return find(parts[0]).readMap().get(parts[1]);
  }

  public void writeProperty(String key, String value) {
    String[] parts = key.split("\\.", 2);
    EtcFile file = find(parts[0]);
    Map<String, Object> map = file.readMap();
    map.put(parts[1], value);
    file.writeMap(map);
  }

  private EtcFile find(String name) {
    for (EtcFile file : files) {
      if (file.name.equals(name)) {
        return file;
      }
    }
    throw new IllegalArgumentException("No etc registered for " + name);
  }

  private Map<String, Object> toMap(Object model) {
    Map<String, Object> map = new LinkedHashMap<>();
    for (Class<?> c = model.getClass(); c != Object.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
          field.setAccessible(true);
          try {
            map.put(field.getName(), toValue(field.get(model)));
          } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
          }
        }
      }
    }
    return map;
  }

  private Object toValue(Object value) {
    if (value == null || value instanceof String || value instanceof Number
        || value instanceof Boolean) {
      return value;
    }
    if (value instanceof Iterable) {
      List<Object> list = new ArrayList<>();
      for (Object item : (Iterable<?>) value) {
        list.add(toValue(item));
      }
      return list;
    }
    return toMap(value);
  }

}
