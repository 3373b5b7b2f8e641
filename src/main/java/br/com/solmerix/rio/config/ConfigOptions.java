/*
 * Holds the words after the config command and turns them into a property read or write on Etcs.
 */
package br.com.solmerix.rio.config;

import br.com.solmerix.rio.core.main.RioRaw;
import br.com.solmerix.way.etc.Etcs;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.google.common.base.Joiner;

import java.util.List;

@Parameters
class ConfigOptions {

  @Parameter(description = "KEY [VALUE...]", required = true)
  List<String> keys;

  public ConfigMethod getOrSet() {
    // One word reads that key and two or more write it, so keys must hold at least one word.
    return keys.size() == 1 ? ConfigMethod.get(this) : ConfigMethod.set(this);
  }

  public void get(Etcs etcs) {
    String key = keys.get(0);

    Object value = etcs.readProperty(key);
    if (value != null) {
      RioRaw.INSTANCE.info(value.toString());
    }
  }

  public void set(Etcs etcs) {
    String key = keys.get(0);

    List<String> values = keys.subList(1, keys.size());
    // The words after the key are joined with single spaces, so keys [k, a, b] store "a b" under
    // k.
    String value = Joiner.on(" ").join(values);

    etcs.writeProperty(key, value);
  }

}
