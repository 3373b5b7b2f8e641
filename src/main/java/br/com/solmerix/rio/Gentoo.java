/*
 * Entry point for Gentoo workflows: each method starts a builder bound to the calling command;
 * Guice uses GentooGuice by default.
 */
package br.com.solmerix.rio;

import com.google.inject.ImplementedBy;

@ImplementedBy(GentooGuice.class)
public interface Gentoo {

  GentooInstallBuilder install(AbstractRioCommand<?> command);

  GentooMirrorBuilder mirror(AbstractRioCommand<?> command);

  GentooPrepareBuilder prepare(AbstractRioCommand<?> command);

  GentooUpgradeBuilder upgrade(AbstractRioCommand<?> command);

}
