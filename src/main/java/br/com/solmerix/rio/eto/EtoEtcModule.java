package br.com.solmerix.rio.eto;

import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.RioDirs;
import br.com.solmerix.rio.RioEtcModule;

import com.google.inject.Stage;

/**
 * Etc module that adds the eto directories to the bindings set up by RioEtcModule.
 */
class EtoEtcModule extends RioEtcModule {
	
	public EtoEtcModule(Stage stage) {
		super(stage);
	}
	
	@Override
	protected void configureMore(RioDirs rioDirs) {
		// Built once from the rio directories and bound as a single shared instance.
		EtoDirs etoDirs = new EtoDirs(rioDirs);
		bind(EtoDirs.class).toInstance(etoDirs);
		// The os dirs of the eto code, as the eto os options make them.
		bind(OsDirs.class).toInstance(new OsDirs(etoDirs.var("eto")));
	}
	
}
