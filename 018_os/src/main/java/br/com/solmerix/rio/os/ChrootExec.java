package br.com.solmerix.rio.os;

import br.com.solmerix.io.ByteSource;
import br.com.solmerix.io.Directory;

/**
 * Chainable chroot steps. Each returns a ChrootExec, so after a failure a chain can carry on with
 * ErrorChrootExec.
 */
interface ChrootExec {

  ChrootExec fileWrite(Directory directory, String target, int mod, ByteSource bs);

  ChrootExec emerge(String atom);

  ChrootExec emergeWebrsync();

  ChrootExec emergeWebrsync(String snapshot);

  ChrootExec execute(String str);

  ChrootExec outputCopy(String outputdir, int mod, String source);

  ChrootExec outputMkdirs(String outputdir);

  void stop();

}
