/*
 * Declares the fluent steps for configuring GentooPrepare, where each nested interface offers only
 * the next allowed call. A chain must therefore run tempDirAt, mountDirAt, stageServer,
 * distfilesServer, resourcesAt, resourcesListAt, resourcesMapAt, resourcesContext, setProfileTo
 * and kernelVersion in that order before any optional step is available. OptionalsBuilder holds
 * the repeatable extras and build(), and the chmod, move, rcUpdate, symlink and useradd
 * sub-builders each lead back to it.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

public interface GentooPrepareBuilder {

  /**
   * file(path) and to(mode) alternate, so several files can be set before done() returns to the
   * optional steps.
   */
  public interface ChmodBuilder {
    public FileBuilder file(String path);
    OptionalsBuilder done();

    public interface FileBuilder {
      ChmodBuilder to(int mode);
    }
  }

  public interface DistfilesServerBuilder {
    ResourcesAtBuilder resourcesAt(String resources);
  }

  /**
   * Because this adds nothing to OptionalsBuilder, the result of kernelVersion can go straight on
   * to the optional steps or to build().
   */
  public interface KernelVersionBuilder extends OptionalsBuilder {
  }

  public interface MountDirBuilder {
    StageServerBuilder stageServer(HttpServer server);
  }

  public interface MoveBuilder {
    OptionalsBuilder to(String dest);
  }

  public interface OptionalsBuilder {

    ChmodBuilder chmod();

    OptionalsBuilder emerge(String atom);

    OptionalsBuilder fetch(String url);

    OptionalsBuilder mkdir(String dir);

    MoveBuilder move(String from);

    RcUpdateBuilder rcUpdate();

    OptionalsBuilder realtek(String path);

    SymlinkBuilder symlink(String source);

    OptionalsBuilder usepkg();

    OptionalsBuilder usepkg(boolean enabled);

    UseraddBuilder useradd();

    OptionalsBuilder withPxe(String pxePath);

    GentooPrepare build();

  }

  public interface ProfileBuilder {
    KernelVersionBuilder kernelVersion(String version);
  }

  public interface RcUpdateBuilder {

    /**
     * Calling add(service) and then toDefault() returns to RcUpdateBuilder, so several services
     * can be chained before done().
     */
    public interface Add {
      RcUpdateBuilder toDefault();
    }

    Add add(String service);

    OptionalsBuilder done();

  }

  public interface ResourceContextBuilder {
    ProfileBuilder setProfileTo(int profile);
  }

  public interface ResourceListAtBuilder {
    ResourceContextBuilder resourcesContext(Object context);
  }

  public interface ResourceMapAtBuilder {
    ResourceListAtBuilder resourcesMapAt(String path);
  }

  public interface ResourcesAtBuilder {
    ResourceMapAtBuilder resourcesListAt(String path);
  }

  public interface StageServerBuilder {
    public DistfilesServerBuilder distfilesServer(HttpServer server);
  }

  public interface SymlinkBuilder {
    OptionalsBuilder to(String target);
  }

  public interface TempDirBuilder {
    MountDirBuilder mountDirAt(Directory mountDir);
  }

  /**
   * Every method returns this builder except login, which ends the user sub-chain and returns to
   * the optional steps, so login has to come last.
   */
  public interface UseraddBuilder {

    public UseraddBuilder gid(String gid);
    public UseraddBuilder groups(String... groups);
    public UseraddBuilder home(String home);
    public UseraddBuilder shell(String shell);
    public OptionalsBuilder login(String username);
    public UseraddBuilder uid(int uid);

  }

  /**
   * Entry point of the chain, and the only step declared on the outer interface.
   */
  TempDirBuilder tempDirAt(Directory tmp);

}
