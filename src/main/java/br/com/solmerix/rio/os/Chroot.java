/*
 * Operations a staging script can run inside a chroot: emerge and emergeWebrsync calls, file
 * writes, kernel steps and output paths, plus mount and umount of the chroot itself.
 */
package br.com.solmerix.rio.os;

import java.io.IOException;

public interface Chroot {

  void emerge(String atom);

  void emergeWebrsync();

  void emergeWebrsync(String snapshot);

  FileDsl file(String filename);

  FileDsl file(String filename, int mode);

  KernelDsl kernel();

  OutputDsl output(String path);

  OutputDsl output(String path, int mode);

  void mount() throws IOException, InterruptedException;

  void umount();

}
