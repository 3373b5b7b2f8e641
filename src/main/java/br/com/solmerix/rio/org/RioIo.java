/*
 * Maps a root directory to cache, output and temp subdirectories, and keeps one shared instance
 * rooted at "/rio" under the user's home.
 */
package br.com.solmerix.rio.org;

import br.com.solmerix.io.Directory;
import br.com.solmerix.io.File;

import java.util.Objects;
import java.util.UUID;

public class RioIo {

  private static final RioIo STANDARD;

  static {
    STANDARD = new RioIo(Directory.USER_HOME.dirAt("/rio"));
  }

  private final Directory cache;

  private final Directory output;

  private final Directory tmp;

  public RioIo(Directory rootDirectory) {
    // Throws NullPointerException for a null root before any subdirectory is derived.
    Objects.requireNonNull(rootDirectory);

    cache = rootDirectory.dirAt("cache");
    output = rootDirectory.dirAt("output");
    tmp = rootDirectory.dirAt("tmp");
  }

  public static RioIo standard() {
    return STANDARD;
  }

  public File cacheFile(String path) {
    return cache.fileAt(path);
  }

  /**
   * Each call picks a new random UUID name under tmp, so repeated calls return distinct
   * directories.
   */
  public Directory nextTempDirectory() {
    UUID uuid = UUID.randomUUID();
    return tmp.dirAt(uuid.toString());
  }

  public Directory output() {
    return output;
  }

}
