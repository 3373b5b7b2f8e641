/*
 * Stand-in for the maker's br.com.solmerix.way.etc.WayEtc (not available).
 */
package br.com.solmerix.way.etc;

public final class WayEtc {

  private WayEtc() {}

  /**
   * Classpath resources below baseDir (e.g. "/kdo/dots/git"), to be copied into a folder.
   */
  public static WayEtcResources resourcesAt(String baseDir) {
    return new WayEtcResources(baseDir);
  }

}
