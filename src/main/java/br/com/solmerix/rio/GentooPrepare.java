/*
 * Exposes each Gentoo image preparation step as a public method, which wraps a dedicated command
 * object around this instance and passes it to execute. The settings come from
 * GentooPrepareBuilderPojo, kept in the package-private pojo field, which the command objects can
 * reach through the instance they receive. Each method runs a single step, so the caller chooses
 * which steps run and in what order.
 */
package br.com.solmerix.rio;

public class GentooPrepare extends AbstractGentoo {

  final GentooPrepareBuilderPojo pojo;

  /**
   * The constructor is package-private, so only code in this package can create an instance; the
   * builder's command goes to the superclass.
   */
  GentooPrepare(GentooPrepareBuilderPojo builder) {
    super(builder.command);
    this.pojo = builder;
  }

  public void stage() {
    execute(new GentooPrepareCommandStage(this));
  }

  public void objectos() {
    execute(new GentooPrepareCommandObjectos(this));
  }

  public void ekernel() {
    execute(new GentooPrepareCommandEKernel(this));
  }

  public void initramfs() {
    execute(new GentooPrepareCommandInitramfs(this));
  }

  public void gccConfig() {
    execute(new GentooPrepareCommandGccConfig(this));
  }

  public void eworld() {
    execute(new GentooPrepareCommandEWorld(this));
  }

  public void revdep() {
    execute(new GentooPrepareCommandRevdep(this));
  }

  public void grub() {
    execute(new GentooPrepareCommandGrub(this));
  }

  public void rio() {
    execute(new GentooPrepareCommandRio(this));
  }

  public void chmod() {
    execute(new GentooPrepareCommandChmod(this));
  }

  public void mkdir() {
    execute(new GentooPrepareCommandMkdir(this));
  }

  public void move() {
    execute(new GentooPrepareCommandMove(this));
  }

  public void rcUpdate() {
    execute(new GentooPrepareCommandRcUpdate(this));
  }

  public void realtek() {
    execute(new GentooPrepareCommandRealtek(this));
  }

  public void symlink() {
    execute(new GentooPrepareCommandSymlink(this));
  }

  public void useradd() {
    execute(new GentooPrepareCommandUseradd(this));
  }

}
