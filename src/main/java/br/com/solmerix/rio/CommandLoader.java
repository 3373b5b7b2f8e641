/*
 * Resolves a command name to its class, absent when unknown; Guice binds CommandLoaderGuice unless
 * configured otherwise.
 */
package br.com.solmerix.rio;

import com.google.common.base.Optional;
import com.google.inject.ImplementedBy;

@ImplementedBy(CommandLoaderGuice.class)
interface CommandLoader extends RioComponent {

  Optional<Class<? extends Command>> load(String name);

}
