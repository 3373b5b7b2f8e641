/*
 * Collects every setting and queued action for preparing a Gentoo install, through a chain of
 * fluent builder interfaces, and hands itself to GentooPrepare when build() is called. Scalar
 * settings such as directories, servers, resource paths, profile, kernel version, PXE name and
 * usepkg are plain fields. Actions accumulate in per-kind lists, either directly (emerge, fetch,
 * mkdir, realtek) or through small helper builders that call back into the package-private add
 * methods. The GentooPrepareCommand classes read everything back through the getters, so this
 * object is the shared state between configuration and execution.
 */
package br.com.solmerix.rio;

import br.com.solmerix.rio.core.InstallCommand;
import br.com.solmerix.way.base.io.Directory;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Each builder method returns this object typed as the next interface, so one instance walks the
 * whole fluent chain and the interface type decides which call may come next.
 */
class GentooPrepareBuilderPojo
    implements
    GentooPrepareBuilder,
    GentooPrepareBuilder.TempDirBuilder,
    GentooPrepareBuilder.MountDirBuilder,
    GentooPrepareBuilder.StageServerBuilder,
    GentooPrepareBuilder.DistfilesServerBuilder,
    GentooPrepareBuilder.ResourcesAtBuilder,
    GentooPrepareBuilder.ResourceListAtBuilder,
    GentooPrepareBuilder.ResourceMapAtBuilder,
    GentooPrepareBuilder.ResourceContextBuilder,
    GentooPrepareBuilder.ProfileBuilder,
    GentooPrepareBuilder.KernelVersionBuilder {

  final InstallCommand rioInstall;

  final AbstractRioCommand<?> command;

  /**
   * Each action list keeps insertion order, which is the order later commands run the actions in;
   * duplicates are kept.
   */
  private final List<GentooChmod> chmodList = Lists.newArrayList();

  private final List<GentooEmerge> emergeList = Lists.newArrayList();

  private final List<GentooFetch> fetchList = Lists.newArrayList();

  private final List<GentooMkdir> mkdirList = Lists.newArrayList();

  private final List<GentooMove> moveList = Lists.newArrayList();

  private final List<GentooRcUpdate> rcUpdateList = Lists.newArrayList();

  private final List<GentooRealtek> realtekList = Lists.newArrayList();

  private final List<GentooSymlink> symlinkList = Lists.newArrayList();

  private final List<GentooUseradd> useraddList = Lists.newArrayList();

  private Directory tempDir;

  private Directory mountDir;

  private HttpServer fileServer;

  private HttpServer distfilesServer;

  private String resourcesAt;

  private String resourcesList;

  private String resourcesMap;

  private Object resourceContext;

  /**
   * Stays 0 when setProfileTo is never called; the kernel command formats it with %d.
   */
  private int profile;

  private String kernelVersion;

  /**
   * Null or empty means no PXE build; see isPxe and getPxe.
   */
  private String pxe;

  /**
   * False unless usepkg() or usepkg(true) is called.
   */
  private boolean usepkg;

  public GentooPrepareBuilderPojo(InstallCommand rioInstall, AbstractRioCommand<?> command) {
    this.rioInstall = rioInstall;
    this.command = command;
  }

  @Override
  public GentooPrepare build() {
    return new GentooPrepare(this);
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
  public StageServerBuilder stageServer(HttpServer fileServer) {
    this.fileServer = fileServer;
    return this;
  }

  @Override
  public DistfilesServerBuilder distfilesServer(HttpServer distfilesServer) {
    this.distfilesServer = distfilesServer;
    return this;
  }

  @Override
  public ResourcesAtBuilder resourcesAt(String resourcesAt) {

    this.resourcesAt = resourcesAt;

    return this;

  }

  @Override
  public ResourceMapAtBuilder resourcesListAt(String resourcesListAt) {
    this.resourcesList = resourcesListAt;

    return this;
  }

  @Override
  public ResourceListAtBuilder resourcesMapAt(String resourceMapAt) {
    this.resourcesMap = resourceMapAt;

    return this;
  }

  @Override
  public ResourceContextBuilder resourcesContext(Object context) {
    this.resourceContext = context;

    return this;

  }

  @Override
  public ProfileBuilder setProfileTo(int profile) {
    this.profile = profile;

    return this;

  }

  @Override
  public KernelVersionBuilder kernelVersion(String kernelVersion) {
    this.kernelVersion = kernelVersion;

    return this;
  }

  /**
   * Returns a helper that appends GentooChmod entries here through addChmod; nothing is recorded
   * by this call alone.
   */
  @Override
  public ChmodBuilder chmod() {
    return new GentooPrepareBuilderChmodPojo(this);
  }

  @Override
  public OptionalsBuilder emerge(String atom) {
    emergeList.add(new GentooEmerge(atom));
    return this;
  }

  @Override
  public OptionalsBuilder fetch(String distfile) {
    this.fetchList.add(new GentooFetch(distfile));
    return this;
  }

  @Override
  public OptionalsBuilder mkdir(String dir) {
    this.mkdirList.add(new GentooMkdir(dir));
    return this;
  }

  /**
   * The move is only recorded once the returned helper calls addMove, so a dropped helper leaves
   * moveList unchanged.
   */
  @Override
  public MoveBuilder move(String source) {
    return new GentooPrepareBuilderMovePojo(this, source);
  }

  @Override
  public RcUpdateBuilder rcUpdate() {
    return new GentooPrepareBuilderRcUpdatePojo(this);
  }

  /**
   * Records the tarball and also queues its archive for download, e.g. realtek("foo") adds
   * GentooRealtek("foo") and fetch("foo.tar.bz2").
   */
  @Override
  public OptionalsBuilder realtek(String tarball) {
    realtekList.add(new GentooRealtek(tarball));
    return fetch(String.format("%s.tar.bz2", tarball));
  }

  @Override
  public SymlinkBuilder symlink(String source) {
    return new GentooPrepareBuilderSymlinkPojo(this, source);
  }

  @Override
  public OptionalsBuilder usepkg() {
    this.usepkg = true;
    return this;
  }

  /**
   * Overrides any earlier usepkg() call; the last call wins.
   */
  @Override
  public OptionalsBuilder usepkg(boolean value) {
    this.usepkg = value;
    return this;
  }

  /**
   * The returned helper registers itself as the GentooUseradd only when its login method is
   * called.
   */
  @Override
  public UseraddBuilder useradd() {
    return new GentooPrepareBuilderUseraddPojo(this);
  }

  /**
   * A later call replaces the earlier name; passing null or "" turns PXE off again.
   */
  @Override
  public OptionalsBuilder withPxe(String pxe) {
    this.pxe = pxe;
    return this;
  }

  public Directory getTempDir() {
    return tempDir;
  }

  public Directory getMountDir() {
    return mountDir;
  }

  public HttpServer getFileServer() {
    return fileServer;
  }

  public HttpServer getDistfilesServer() {
    return distfilesServer;
  }

  public String getResourcesAt() {
    return resourcesAt;
  }

  public String getResourcesList() {
    return resourcesList;
  }

  public String getResourcesMap() {
    return resourcesMap;
  }

  public Object getResourceContext() {
    return resourceContext;
  }

  public int getProfile() {
    return profile;
  }

  public String getKernelVersion() {
    return kernelVersion;
  }

  /**
   * These getters return the live lists, so anything added to them changes what later commands
   * execute.
   */
  public List<GentooChmod> getChmodList() {
    return chmodList;
  }

  public List<GentooEmerge> getEmergeList() {
    return emergeList;
  }

  public List<GentooFetch> getFetchList() {
    return fetchList;
  }

  public List<GentooMkdir> getMkdirList() {
    return mkdirList;
  }

  public List<GentooMove> getMoveList() {
    return moveList;
  }

  public List<GentooRcUpdate> getRcUpdateList() {
    return rcUpdateList;
  }

  public List<GentooRealtek> getRealtekList() {
    return realtekList;
  }

  public List<GentooSymlink> getSymlinkList() {
    return symlinkList;
  }

  public List<GentooUseradd> getUseraddList() {
    return useraddList;
  }

  public boolean isUsepkg() {
    return usepkg;
  }

  /**
   * True only for a non-null, non-empty name, e.g. null and "" both give false.
   */
  public boolean isPxe() {
    return !Strings.isNullOrEmpty(pxe);
  }

  /**
   * Never returns null: an unset name comes back as "", which the grub and initramfs commands
   * substitute directly into paths.
   */
  public String getPxe() {
    return Strings.nullToEmpty(pxe);
  }

  /**
   * Package-private so only the helper builders in this package can append entries.
   */
  void addChmod(GentooChmod chmod) {
    chmodList.add(chmod);
  }

  void addMove(GentooMove move) {
    moveList.add(move);
  }

  void addRcUpdate(GentooRcUpdate rcUpdate) {
    rcUpdateList.add(rcUpdate);
  }

  void addSymlink(GentooSymlink symlink) {
    symlinkList.add(symlink);
  }

  void addUseradd(GentooUseradd useradd) {
    useraddList.add(useradd);
  }

}
