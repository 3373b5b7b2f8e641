/*
 * Serves TFTP read requests from a given directory, refusing paths whose ".." segments climb above
 * it.
 */
package br.com.solmerix.rio.boot;

import br.com.solmerix.io.Directory;
import br.com.solmerix.rio.tftp.DataProvider;

import java.io.IOException;

class DirectoryDataProvider implements DataProvider {

  private final Directory dir;

  public DirectoryDataProvider(Directory dir) {
    this.dir = dir;
  }

  @Override
  public byte[] open(String filename) throws IOException {
    return dir.fileAt(checkFilename(filename)).readAllBytes();
  }

  private static String checkFilename(String filename) throws IOException {
    int depth = 0;
    // Empty and "." segments are skipped, so "./x//y" counts as depth 2; "x/../../y" drops to -1
    // and throws, and an accepted name is passed on unchanged.
    for (String part : filename.split("[/\\\\]")) {
      if (part.isEmpty() || part.equals(".")) {
        continue;
      }
      if (part.equals("..")) {
        depth--;
        if (depth < 0) {
          throw new IOException("Invalid filename: " + filename);
        }
      } else {
        depth++;
      }
    }
    return filename;
  }

}
