/*
 * Handles the "sao os mirror" command. It derives the OS directories from the sao var directory
 * and configures a Gentoo mirror from them and the options. It then runs each mirror step whose
 * flag is set.
 */
package br.com.solmerix.rio.sao.os;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.Gentoo;
import br.com.solmerix.rio.GentooMirror;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.sao.SaoDirs;

import com.google.inject.Inject;

class SaoOsMirror extends AbstractRioCommand<SaoOsMirrorOptions> implements SaoOsMirrorCommand {
  
  private final Gentoo gentoo;
  private final SaoDirs saoDirs;
  
  @Inject
  public SaoOsMirror(Gentoo gentoo, SaoDirs saoDirs) {
    this.gentoo = gentoo;
    this.saoDirs = saoDirs;
  }

  @Override
  protected String getCommandName() {
    return "sao os mirror";
  }
  
  @Override
  protected SaoOsMirrorOptions newOptions() {
    return new SaoOsMirrorOptions();
  }
  
  @Override
  protected void executeCommand(SaoOsMirrorOptions options) {
    OsDirs dirs = options.dirs(saoDirs);
    
    GentooMirror mirror = gentoo.mirror(this)
      .server(options.server)
      .remotePath(options.remotePath())
      .mountDir(dirs.mountDir())
      .stage3File(options.stage3File(dirs))
      .build();
    
    // Steps run in a fixed order (quickpkg, distfiles, packages, stage3, stage3 upload), whatever
    // order the flags take on the command line; with no flags, nothing runs after the build.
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
