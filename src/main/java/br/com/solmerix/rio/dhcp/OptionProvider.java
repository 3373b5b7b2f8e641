/*
 * Callback that adds options to the Options.Builder passed to it.
 */
package br.com.solmerix.rio.dhcp;

@FunctionalInterface
interface OptionProvider {

  void accept(Options.Builder builder);

}
