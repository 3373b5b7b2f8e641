/*
 * Runs eto os mirror. It builds a GentooMirror from the server, remote path, mount dir and stage3
 * file given by the options and the eto directories. It then runs each enabled step in the fixed
 * order quickpkg, distfiles, packages, stage3, stage3Upload.
 */
package br.com.solmerix.rio.eto.os;

import br.com.solmerix.rio.AbstractRioCommand;
import br.com.solmerix.rio.Gentoo;
import br.com.solmerix.rio.GentooMirror;
import br.com.solmerix.rio.OsDirs;
import br.com.solmerix.rio.eto.EtoDirs;

import com.google.inject.Inject;

class EtoOsMirror
    extends AbstractRioCommand<EtoOsMirrorOptions>
    implements EtoOsMirrorCommand {

  private final Gentoo gentoo;
  private final EtoDirs etoDirs;

  @Inject
  public EtoOsMirror(Gentoo gentoo, EtoDirs etoDirs) {
    this.gentoo = gentoo;
    this.etoDirs = etoDirs;
  }

  protected String getCommandName() {
    return "eto os mirror";
  }

  @Override
  protected EtoOsMirrorOptions newOptions() {
    return new EtoOsMirrorOptions();
  }

  @Override
  protected void executeCommand(EtoOsMirrorOptions options) {
    // The same dirs feed both the mount dir and the stage3 file lookup.
    OsDirs dirs = options.dirs(etoDirs);

    GentooMirror mirror = gentoo.mirror(this)
        .server(options.server)
        .remotePath(options.remotePath())
        .mountDir(dirs.mountDir())
        .stage3File(options.stage3File(dirs))
        .build();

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
