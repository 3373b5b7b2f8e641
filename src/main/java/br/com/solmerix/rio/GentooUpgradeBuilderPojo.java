/*
 * One mutable object serves as every stage of the upgrade builder and as the settings view read by
 * the setup commands. Each stage setter stores its value and returns this, and the mount and
 * symlink helpers write into this object's lists. build() hands this very object to GentooUpgrade,
 * and the lists are returned uncopied, so later additions are still seen.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.collect.Lists;

import java.util.List;

class GentooUpgradeBuilderPojo implements
    GentooSetupBuilder,
    GentooUpgradeBuilder,
    GentooUpgradeBuilder.TempDirBuilder,
    GentooUpgradeBuilder.MountDirBuilder,
    GentooUpgradeBuilder.ResourcesAtBuilder,
    GentooUpgradeBuilder.ServerBuilder,
    GentooUpgradeBuilder.Stage3Builder,
    GentooUpgradeBuilder.DeviceBuilder,
    GentooUpgradeBuilder.OptionalsBuilder {

  /**
   * Passed on by build() to GentooUpgrade, which gives it to its superclass.
   */
  final AbstractRioCommand<?> command;

  private final List<GentooFilesystem> fsList     = Lists.newArrayList();
  /**
   * Holds entries in the order dev(n).at was called; grub and unpack mount them in this order and
   * unmount them in reverse.
   */
  private final List<GentooMount>      mountList  = Lists.newArrayList();
  private final List<GentooMkdir>      mkdirList  = Lists.newArrayList();
  private final List<GentooSymlink>    symlinkList = Lists.newArrayList();

  private Directory tempDir;
  private Directory mountDir;
  private String    resources;
  private HttpServer server;
  private String    stage3;
  private String    device;
  private String    model;
  private String    sfdisk;

  public GentooUpgradeBuilderPojo(AbstractRioCommand<?> command) {
    this.command = command;
  }

  @Override
  public GentooUpgrade build() {
    // Passes this builder itself, not a snapshot, so the upgrade shares its fields and lists.
    return new GentooUpgrade(this);
  }

  @Override
  public TempDirBuilder tempDirAt(Directory tempDir) {
    this.tempDir = tempDir;
    return this;
  }

  @Override
  public MountDirBuilder mountDirAt(Directory mountDir) {
    this.mountDir = mountDir;
    return this;
  }

  @Override
  public ResourcesAtBuilder resourcesAt(String resources) {
    this.resources = resources;
    return this;
  }

  @Override
  public ServerBuilder serverAt(HttpServer server) {
    this.server = server;
    return this;
  }

  @Override
  public Stage3Builder stage3(String stage3) {
    this.stage3 = stage3;
    return this;
  }

  @Override
  public DeviceBuilder toDevice(String device) {
    this.device = device;
    return this;
  }

  @Override
  public MountBuilder mount() {
    // A fresh helper is made per call, but its entries still go into the shared mountList.
    return new MountBuilderPojo();
  }

  @Override
  public OptionalsBuilder mkdir(String dir) {
    mkdirList.add(new GentooMkdir(dir));
    return this;
  }

  @Override
  public SymlinkBuilder symlink(String source) {
    // The helper holds the source until to(target) adds the pair and returns this builder.
    return new GentooUpgradeBuilderSymlinkPojo(this, source);
  }

  @Override
  public List<GentooFilesystem> getFsList() {
    return fsList;
  }

  @Override
  public List<GentooMount> getMountList() {
    // Returned live rather than copied, so callers see the builder's list and can change it.
    return mountList;
  }

  @Override
  public List<GentooMkdir> getMkdirList() {
    return mkdirList;
  }

  @Override
  public List<GentooSymlink> getSymlinkList() {
    return symlinkList;
  }

  @Override
  public Directory getTempDir() {
    return tempDir;
  }

  @Override
  public Directory getMountDir() {
    return mountDir;
  }

  @Override
  public String getResources() {
    return resources;
  }

  @Override
  public HttpServer getServer() {
    return server;
  }

  @Override
  public String getStage3() {
    return stage3;
  }

  @Override
  public String getDevice() {
    return device;
  }

  public String getModel() {
    return model;
  }

  @Override
  public String getSfdisk() {
    return sfdisk;
  }

  /**
   * Called by GentooUpgradeBuilderSymlinkPojo.to to append a finished source and target pair.
   */
  void addSymlink(GentooSymlink gentooSymlink) {
    symlinkList.add(gentooSymlink);
  }

  /**
   * As an inner class, add() reads the outer device and mountList, and one helper is reused across
   * several dev(n).at pairs.
   */
  private class MountBuilderPojo implements GentooUpgradeBuilder.MountBuilder, GentooUpgradeBuilder.MountBuilderDev {

    private int dev;

    private String mountPoint;

    @Override
    public MountBuilderDev dev(int dev) {
      this.dev = dev;
      return this;
    }

    @Override
    public MountBuilder at() {
      // Clears any mount point left by the previous pair, since this helper is reused.
      this.mountPoint = null;
      return add();
    }

    @Override
    public MountBuilder at(String mountPoint) {
      this.mountPoint = mountPoint;
      return add();
    }

    @Override
    public OptionalsBuilder done() {
      return GentooUpgradeBuilderPojo.this;
    }

    // partition device name is the target device followed by the partition number
    private MountBuilder add() {
      // Plain concatenation: device "/dev/sda" with dev 2 gives "/dev/sda2". The device is read at
      // this point, so toDevice must already have run, which the staged interfaces ensure.
      String dev = device + this.dev;
      mountList.add(new GentooMount(dev, mountPoint));
      return this;
    }

  }

}
