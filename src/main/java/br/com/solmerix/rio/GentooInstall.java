/*
 * Runs install steps against one builder configuration. Each public method creates the matching
 * setup command from this object and executes it through AbstractGentoo. Steps run only when
 * called, and the caller decides their order. The GentooSetup getters expose the command and
 * builder each step copies.
 */
package br.com.solmerix.rio;

public class GentooInstall extends AbstractGentoo implements GentooSetup {

  final GentooInstallBuilderPojo pojo;

  GentooInstall(GentooInstallBuilderPojo builder) {
    super(builder.command);
    this.pojo = builder;
  }

  public void dowload() {
    execute(new GentooSetupCommandDownload(this));
  }

  public void partition() {
    execute(new GentooSetupCommandPartition(this));
  }

  public void mkdir() {
    execute(new GentooSetupCommandMkdir(this));
  }

  public void symlink() {
    execute(new GentooSetupCommandSymlink(this));
  }

  public void unpack() {
    execute(new GentooSetupCommandUnpack(this));
  }

  public void grub() {
    execute(new GentooSetupCommandGrub(this));
  }

  @Override
  public AbstractRioCommand<?> getCommand() {
    return command;
  }

  @Override
  public GentooSetupBuilder getBuilderPojo() {
    return pojo;
  }

}
