/*
 * Chainable steps for a chroot. Each step returns a ChrootExec, so calls can be chained: file
 * writes with a mode, emerge runs, arbitrary commands, output copies and directory creation. stop
 * ends the chain.
 */
package br.com.solmerix.rio.os;

import br.com.solmerix.io.ByteSource;
import br.com.solmerix.io.Directory;

interface ChrootExec {

  ChrootExec fileWrite(Directory directory, String target, int mode, ByteSource bs);

  ChrootExec emerge(String atom);

  ChrootExec emergeWebrsync();

  ChrootExec emergeWebrsync(String snapshot);

  ChrootExec execute(String command);

  ChrootExec outputCopy(String outputdir, int mode, String source);

  ChrootExec outputMkdirs(String outputdir);

  void stop();

}
