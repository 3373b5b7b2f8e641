/*
 * Handles the "iro eto mirror" command. It configures a Gentoo mirror from the parsed options and
 * the injected directories, then runs the stage3 step, the stage3 upload or both, as the flags
 * ask.
 */
package br.com.solmerix.rio.iro;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.Gentoo;
import br.com.solmerix.rio.GentooMirror;

import com.google.inject.Inject;

class IroEtoMirror extends AbstractRioCommand<IroEtoMirrorOptions> implements IroEtoMirrorCommand {
  
  private final IroDirs dirs;
  private final Gentoo gentoo;
  
  @Inject
  public IroEtoMirror(IroDirs dirs, Gentoo gentoo) {
    this.dirs = dirs;
    this.gentoo = gentoo;
  }

  @Override
  protected String getCommandName() {
    return "iro eto mirror";
  }
  
  @Override
  protected IroEtoMirrorOptions newOptions() {
    return new IroEtoMirrorOptions();
  }
  
  @Override
  protected void executeCommand(IroEtoMirrorOptions options) {
    // The mirror is built on every run, even when neither flag is set, so the paths derived from
    // the options are always computed.
    GentooMirror mirror = gentoo.mirror(this)
        .server(options.server)
        .remotePath(options.remotePath())
        .mountDir(options.mountDir(dirs))
        .stage3File(options.stage3File(dirs))
        .build();
    
    // When both flags are given, stage3 runs before the upload.
    if (options.stage3) {
      mirror.stage3();
    }
    
    if (options.stage3Upload) {
      mirror.stage3Upload();
    }
  }
  
}
