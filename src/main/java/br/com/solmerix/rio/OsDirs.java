/*
 * Derives fixed working directories under baseDir/os once, at construction, and returns the same
 * Directory objects from each getter.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

public class OsDirs {

  private final Directory osVar;
  private final Directory installMountDir;
  private final Directory isoMountDir;
  private final Directory livecdMountDir;
  private final Directory mountDir;

  public OsDirs(Directory baseDir) {
    this.osVar = baseDir.dirAt("os");
    // This one is nested two levels as os/mnt/gentoo, while the other directories sit directly
    // under os.
    this.mountDir = osVar.dirAt("mnt/gentoo");
    this.installMountDir = osVar.dirAt("install");
    this.isoMountDir = osVar.dirAt("iso");
    this.livecdMountDir = osVar.dirAt("livecd");
  }

  public Directory osVar() {
    return osVar;
  }

  public Directory mountDir() {
    return mountDir;
  }

  public Directory installMountDir() {
    return installMountDir;
  }

  public Directory isoMountDir() {
    return isoMountDir;
  }

  public Directory livecdMountDir() {
    return livecdMountDir;
  }

}
