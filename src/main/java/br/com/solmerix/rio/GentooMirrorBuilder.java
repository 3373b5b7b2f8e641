/*
 * Declares the steps of a staged builder for GentooMirror; each step interface offers only the
 * next setter, and GentooMirrorBuilderPojo implements every step on one object.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import java.io.File;

/**
 * The types force the order server, remotePath, mountDir, stage3File, then build.
 */
public interface GentooMirrorBuilder {

  public interface MountDirBuilder {
    Stage3FileBuilder stage3File(File stage3File);
  }

  public interface RemotePathBuilder {
    MountDirBuilder mountDir(Directory mountDir);
  }

  public interface ServerBuilder {
    RemotePathBuilder remotePath(String remotePath);
  }

  public interface Stage3FileBuilder {
    /**
     * Reachable only after all four setters have been called in sequence.
     */
    GentooMirror build();
  }

  ServerBuilder server(String server);

}
