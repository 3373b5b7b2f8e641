/*
 * Collects Gentoo install settings through a fluent chain in which every setter stores one value
 * and returns this same object, typed as the next step's interface, and build() hands the object
 * to GentooInstall. Filesystem and mount entries come from inner builders that append to the outer
 * lists, while mkdir and symlink entries are appended to their own lists. Device names for
 * filesystem and mount entries are built when each entry is added, so toDevice must run before
 * fs() or mount().
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * One mutable object serves as every step interface, so each step returns this and all values
 * collected along the chain live in these fields.
 */
class GentooInstallBuilderPojo implements GentooSetupBuilder, GentooInstallBuilder, GentooInstallBuilder.TempDirBuilder, GentooInstallBuilder.MountDirBuilder, GentooInstallBuilder.ResourcesAtBuilder, GentooInstallBuilder.ServerBuilder, GentooInstallBuilder.Stage3Builder, GentooInstallBuilder.DeviceBuilder, GentooInstallBuilder.ModelBuilder, GentooInstallBuilder.SfdiskBuilder, GentooInstallBuilder.FsBuilderDone, GentooInstallBuilder.OptionalsBuilder {

  final AbstractRioCommand<?> command;

  /**
   * The getters return these lists themselves, not copies, so callers see later additions and can
   * change the contents.
   */
  private final List<GentooFilesystem> fsList = Lists.newArrayList();

  private final List<GentooMount> mountList = Lists.newArrayList();

  private final List<GentooMkdir> mkdirList = Lists.newArrayList();

  private final List<GentooSymlink> symlinkList = Lists.newArrayList();

  /**
   * Each of these stays null until its step in the chain is called, and nothing here checks for
   * that.
   */
  private Directory tempDir;
  private Directory mountDir;
  private String resources;
  private HttpServer server;
  private String stage3;
  private String device;
  private String model;
  private String sfdisk;

  public GentooInstallBuilderPojo(AbstractRioCommand<?> command) {
    this.command = command;
  }

  @Override
  public GentooInstall build() {
    return new GentooInstall(this);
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
  public GentooInstallBuilder.ResourcesAtBuilder resourcesAt(String resources) {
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
  public GentooInstallBuilder.ModelBuilder model(String model) {
    this.model = model;
    return this;
  }

  @Override
  public SfdiskBuilder sfdisk(String sfdisk) {
    this.sfdisk = sfdisk;
    return this;
  }

  @Override
  public GentooInstallBuilder.FsBuilder fs() {
    // Each call makes a fresh inner builder, but its entries go into the shared fsList, so a
    // second fs() block appends to the first block's entries instead of replacing them.
    return new FsBuilderPojo();
  }

  @Override
  public MountBuilder mount() {
    return new MountBuilderPojo();
  }

  @Override
  public GentooInstallBuilder.OptionalsBuilder mkdir(String dir) {
    // The entry is recorded at once and duplicates are kept; the same directory added twice is
    // recreated twice.
    mkdirList.add(new GentooMkdir(dir));
    return this;
  }

  @Override
  public GentooInstallBuilder.SymlinkBuilder symlink(String source) {
    // Nothing is recorded until to(target) is called on the returned object, which then calls
    // addSymlink.
    return new GentooInstallBuilderSymlinkPojo(this, source);
  }

  @Override
  public List<GentooFilesystem> getFsList() {
    return fsList;
  }

  @Override
  public List<GentooMount> getMountList() {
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

  public Directory getTempDir() {
    return tempDir;
  }

  public Directory getMountDir() {
    return mountDir;
  }

  public String getResources() {
    return resources;
  }

  public HttpServer getServer() {
    return server;
  }

  public String getStage3() {
    return stage3;
  }

  public String getDevice() {
    return device;
  }

  public String getModel() {
    return model;
  }

  public String getSfdisk() {
    return sfdisk;
  }

  void addSymlink(GentooSymlink gentooSymlink) {
    symlinkList.add(gentooSymlink);
  }

  private class FsBuilderPojo implements GentooInstallBuilder.FsBuilder, GentooInstallBuilder.FsBuilderDev {

    /**
     * Stays 0 if no dev() call comes before a type method.
     */
    private int dev;

    private GentooFilesystemType type;

    @Override
    public FsBuilderDev dev(int dev) {
      this.dev = dev; 
      return this;
    }

    @Override
    public FsBuilder ext2() {
      type = GentooFilesystemType.EXT2;
      // Each type method appends an entry immediately using the current dev, so ext4() called
      // twice without a new dev() adds the same partition twice.
      return add();
    }

    @Override
    public FsBuilder ext4() {
      type = GentooFilesystemType.EXT4;
      return add();
    }

    @Override
    public FsBuilder swap() {
      type = GentooFilesystemType.SWAP;
      return add();
    }

    @Override
    public GentooInstallBuilder.FsBuilderDone done() {
      // Hands back the outer builder so the chain can move on from filesystems.
      return GentooInstallBuilderPojo.this;
    }

    private FsBuilder add() {
      // The partition number is appended to the device as text: for example, device "/dev/sda" and
      // dev 2 give "/dev/sda2", and an unset device gives "null2".
      String dev = device + this.dev;
      fsList.add(new GentooFilesystem(dev, type));
      return this;
    }

  }

  private class MountBuilderPojo implements MountBuilder, MountBuilderDev {

    private int dev;
    private String mountPoint;

    @Override
    public MountBuilderDev dev(int dev) {
      this.dev = dev;
      return this;
    }

    @Override
    public MountBuilder at() {
      // A null mount point makes GentooMount use the install mount directory itself rather than a
      // subdirectory.
      mountPoint = null;
      return add();
    }

    @Override
    public MountBuilder at(String mountPoint) {
      this.mountPoint = mountPoint;
      return add();
    }

    @Override
    public OptionalsBuilder done() {
      return GentooInstallBuilderPojo.this;
    }

    private MountBuilder add() {
      // The device is joined with the partition number the same way as for filesystem entries,
      // from whatever device is stored at this moment.
      String dev = device + this.dev;
      mountList.add(new GentooMount(dev, mountPoint));
      return this; 
    }

  }

}
