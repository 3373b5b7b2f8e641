/*
 * Runs the bdo install command. It parses the arguments into a fresh options object and hands that
 * same object to six steps in a fixed order: staging the config files, unpacking the data, fixing
 * owners, fixing modes, moving the files into place and starting the service. Each step checks for
 * itself whether it should act.
 */
package br.com.solmerix.rio.bdo.install;

import br.com.solmerix.way.cli.Args;

import com.google.inject.Inject;

class BdoInstall implements BdoInstallCommand {

  private final BdoInstallPrepare prepare;
  private final BdoInstallData data;
  private final BdoInstallChown chown;
  private final BdoInstallChmod chmod;
  private final BdoInstallMove move;
  private final BdoInstallStart start;

  @Inject
  public BdoInstall(BdoInstallPrepare prepare,
                    BdoInstallData data,
                    BdoInstallChown chown,
                    BdoInstallChmod chmod,
                    BdoInstallMove move,
                    BdoInstallStart start) {
    this.prepare = prepare;
    this.data = data;
    this.chown = chown;
    this.chmod = chmod;
    this.move = move;
    this.start = start;
  }

  @Override
  public void execute(Args args) {
    BdoInstallOptions options = new BdoInstallOptions();

    // Parsing has to come before the steps, because every step reads its settings from these
    // options.
    args.parse(options);

    prepare.execute(options);
    data.execute(options);
    // Owners and modes are fixed in the staging tree before the move, so the move step's
    // preserving tar can carry them onto the root filesystem.
    chown.execute(options);
    chmod.execute(options);
    move.execute(options);
    start.execute(options);
  }

}
