/*
 * Entry point of kdo dots: parses the arguments into one options object and hands it to the
 * Eclipse, git and Maven actions in that order.
 */
package br.com.solmerix.rio.kdo.dots;

import br.com.solmerix.way.cli.Args;

import com.google.inject.Inject;

class KdoDots implements KdoDotsCommand {

  private final KdoDotsEclipse eclipse;
  private final KdoDotsGit git;
  private final KdoDotsMaven maven;

  @Inject
  public KdoDots(KdoDotsEclipse eclipse, KdoDotsGit git, KdoDotsMaven maven) {
    this.eclipse = eclipse;
    this.git = git;
    this.maven = maven;
  }

  @Override
  public void execute(Args args) {
    KdoDotsOptions options = new KdoDotsOptions();

    args.parse(options);
    
    // When no flag is given, all() turns on every action, so the bare command applies all three.
    options.all();

    eclipse.execute(options);
    git.execute(options);
    maven.execute(options);
  }

}
