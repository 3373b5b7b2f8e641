/*
 * Runs the eto os mirror command: builds one GentooMirror from the server, remote path, mount
 * directory and stage3 file taken from the options and EtoOsDirs, then calls each mirror operation
 * whose flag is set.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.Gentoo;
import br.com.solmerix.rio.GentooMirror;

import com.google.inject.Inject;

class OsMirror extends AbstractRioCommand<OsMirrorOptions> implements OsMirrorCommand {
	
	private final EtoOsDirs dirs;
	private final Gentoo gentoo;
	
	@Inject
	public OsMirror(
			EtoOsDirs dirs,
			Gentoo gentoo) {
		this.dirs = dirs;
		this.gentoo = gentoo;
	}
	
	@Override
	protected String getCommandName() {
		return "eto os mirror";
	}
	
	@Override
	protected OsMirrorOptions newOptions() {
		return new OsMirrorOptions();
	}

	@Override
	protected void executeCommand(OsMirrorOptions options) {
		GentooMirror mirror = gentoo.mirror(this)
		.server(options.server)
		.remotePath(options.remotePath())
		.mountDir(dirs.mountDir())
		.stage3File(options.stage3File(dirs))
		.build();
		
		// Operations run in this fixed order, quickpkg through stage3Upload, however the flags
		// were given.
		if (options.quickpkg) {
			mirror.quickpkg();
		}
		
		if (options.distfiles) {
			mirror.distfiles();
		}
		
		if (options.packages) {
			mirror.packages();
		}
		
		if (options.stage3) {
			mirror.stage3();
		}
		
		if (options.stage3Upload) {
			mirror.stage3Upload();
		}
	}

}
