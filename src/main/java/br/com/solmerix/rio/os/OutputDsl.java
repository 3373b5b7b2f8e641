/*
 * Target chosen through Chroot.output: copy from a source, create directories, or write bytes.
 */
package br.com.solmerix.rio.os;

import br.com.solmerix.io.ByteSource;

public interface OutputDsl {

  void from(String source);

  void mkdirs();

  void write(ByteSource bs);

}
