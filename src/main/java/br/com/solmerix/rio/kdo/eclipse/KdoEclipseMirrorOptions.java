/*
 * Options of kdo eclipse mirror: package and upload flags, the server, and the local and remote
 * paths of the versioned archive.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.way.base.io.Directory;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

import java.io.File;

@Parameters
class KdoEclipseMirrorOptions {

  String version = "0.0.1";

  /**
   * Named _package because package is a reserved word, while the flag itself stays --package.
   */
  @Parameter(names = "--package")
  boolean _package = false;

  @Parameter(names = "--upload")
  boolean upload = false;

  @Parameter(names = "--server")
  String server = "mirror.example";

  public KdoEclipseMirrorOptions() {
  }

  public File getTargetFile(Directory targetDir) {
    String name = String.format("eclipse-kdo-%s.tar.bz2", version);
    return targetDir.fileAt(name);
  }

  public String getRemoteTarget(File targetFile) {
    String name = targetFile.getName();
    // The remote path reuses the local file name under a folder named for the version.
    return String.format("/var/www/localhost/htdocs/kdo/eclipse/%s/%s", version, name);
  }

  public void all() {
    // Both steps are turned on only when neither was chosen.
    if (!_package && !upload) {
      _package = true;
      upload = true;
    }
  }

}
