package br.com.solmerix.rio.core.os;

import java.io.File;
import java.io.InputStream;

/**
 * Steps of a tar archive creation: options, the name to archive, compression, then the target.
 */
public interface TarAt {

  TarAt preserve();

  /**
   * Leaves out the names matching pattern, e.g. "./usr/portage/distfiles" when "." is added.
   */
  TarAt exclude(String pattern);

  AddBuilder add(String name);

  interface AddBuilder extends Bzip2Builder {

    Bzip2Builder bzip2();

    Bzip2Builder gzip();

    /**
     * The archive as a stream, read while tar writes it.
     */
    InputStream toStdout();

  }

  interface Bzip2Builder {

    Tar toFile(File file);

  }

}
