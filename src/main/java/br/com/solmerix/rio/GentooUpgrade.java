/*
 * Runs each setup step as a new command built over this object, with settings coming from the
 * builder pojo given to the constructor. unpack reads the file that dowload fetched into the temp
 * dir, so dowload must come first.
 */
package br.com.solmerix.rio;

public class GentooUpgrade extends AbstractGentoo implements GentooSetup {

  final GentooUpgradeBuilderPojo pojo;

  GentooUpgrade(GentooUpgradeBuilderPojo builder) {
    super(builder.command);

    pojo = builder;
  }

  public void dowload() {
    execute(new GentooSetupCommandDownload(this));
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
