/*
 * Collects the server, remote path, mount directory and stage3 file for GentooMirror through a
 * fluent chain in which one object serves as every step interface. Each setter stores its value
 * and returns this. build() passes the builder itself to GentooMirror, whose steps read the values
 * back through the getters, so any value that was never set is null at that point.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import java.io.File;

class GentooMirrorBuilderPojo implements GentooMirrorBuilder, GentooMirrorBuilder.ServerBuilder, GentooMirrorBuilder.RemotePathBuilder, GentooMirrorBuilder.MountDirBuilder, GentooMirrorBuilder.Stage3FileBuilder {

  /**
   * This is package-private so that GentooMirror's constructor can pass it on to its superclass.
   */
  final AbstractRioCommand<?> command;

  private String server;
  private String remotePath;
  private Directory mountDir;
  private File stage3File;

  public GentooMirrorBuilderPojo(AbstractRioCommand<?> command) { this.command = command; }

  @Override
  public GentooMirror build() {
    return new GentooMirror(this);
  }

  @Override
  public ServerBuilder server(String server) {
    this.server = server;
    return this;
  }

  @Override
  public RemotePathBuilder remotePath(String remotePath) {
    this.remotePath = remotePath;
    return this;
  }

  @Override
  public MountDirBuilder mountDir(Directory mountDir) {
    this.mountDir = mountDir;
    return this;
  }

  @Override
  public Stage3FileBuilder stage3File(File stage3File) {
    this.stage3File = stage3File;
    return this;
  }

  public String getServer() {
    return server;
  }

  public String getRemotePath() {
    return remotePath;
  }

  public Directory getMountDir() {
    return mountDir;
  }

  public File getStage3File() {
    return stage3File;
  }

}
