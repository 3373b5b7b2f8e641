/*
 * Runs kdo dots. It parses the arguments into options and selects every target when none was
 * named. It then hands the same options to the Eclipse, Git and Maven actions in that order, and
 * each action's shouldExecute reads its own flag.
 */
package br.com.solmerix.rio.kdo.dots;

import br.com.solmerix.way.cli.Args;

import com.google.inject.Inject;

class Dots implements KdoDotsCommand {

  private final DotsEclipse eclipse;

  private final DotsGit git;

  private final DotsMaven maven;

  @Inject
  public Dots(DotsEclipse eclipse, DotsGit git, DotsMaven maven) {
    this.eclipse = eclipse;
    this.git = git;
    this.maven = maven;
  }

  @Override
  public void execute(Args args) {
    DotsOptions options = new DotsOptions();
    args.parse(options);

    // This must come after parse, because all() only fills in targets when no flag was given on
    // the command line.
    options.all();

    eclipse.execute(options);
    git.execute(options);
    maven.execute(options);
  }

}
