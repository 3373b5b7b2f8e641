/*
 * Command interface for "kdo dots"; Guice binds it to Dots by default.
 */
package br.com.solmerix.rio.kdo.dots;

import br.com.solmerix.way.cli.Command;

import com.google.inject.ImplementedBy;

@ImplementedBy(Dots.class)
public interface KdoDotsCommand extends Command {}
