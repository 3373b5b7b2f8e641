/*
 * Target for writing a byte source into a file chosen through Chroot.file.
 */
package br.com.solmerix.rio.os;

import br.com.solmerix.io.ByteSource;

public interface FileDsl {

  void write(ByteSource bs);

}
