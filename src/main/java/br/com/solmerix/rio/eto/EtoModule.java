/*
 * Guice module for eto that installs the eto command-line module and the eto etc module, passing
 * the stage on to the latter.
 */
package br.com.solmerix.rio.eto;

import com.google.inject.AbstractModule;
import com.google.inject.Stage;

class EtoModule extends AbstractModule {
	
	private final Stage stage;
	
	public EtoModule(Stage stage) {
		super();
		this.stage = stage;
	}

	@Override
	protected void configure() {
		install(new EtoCliModule());
		install(new EtoEtcModule(stage));
	}
	
}
