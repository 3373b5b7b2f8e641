/*
 * Serves TFTP read requests from the standard RioIo output directory, after rejecting any
 * requested path whose ".." segments climb above that directory.
 */
package br.com.solmerix.rio.boot;

import br.com.solmerix.rio.org.RioIo;
import br.com.solmerix.rio.tftp.DataProvider;

import java.io.IOException;

class BootIo implements DataProvider {

  private final RioIo io;

  public BootIo() {
    this.io = RioIo.standard();
  }

  @Override
  public byte[] open(String filename) throws IOException {
    return io.output().fileAt(checkFilename(filename)).readAllBytes();
  }

  private static String checkFilename(String filename) throws IOException {
    int depth = 0;
    // Splits on slash and backslash; "a/../../b" reaches depth -1 at the second ".." and throws,
    // while "a/../b" passes and is returned unchanged.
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
