/*
 * Replaces a boot configuration's ETO list with the loaded entries by recording a clear and then
 * every add, applied in one commit.
 */
package br.com.solmerix.rio.boot;

import br.com.solmerix.rio.org.Configuration;

import java.util.List;

abstract class ConfigurationXls extends Configuration {

  public abstract List<EtoXls> etoList();

  public void edit(BootServerConfiguration conf) {
    conf.edit()
        .clear()
        .addEtoList(etoList())
        .commit();

  }

}
