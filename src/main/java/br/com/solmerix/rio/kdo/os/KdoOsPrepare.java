/*
 * Runs the OS image preparation command: parses flags into one shared options object, then passes
 * it to seven steps in a fixed order, each acting only when its own flag is set. The static
 * helpers download and unpack files for those steps.
 */
package br.com.solmerix.rio.kdo.os;

import br.com.solmerix.rio.RioBootstrap;
import br.com.solmerix.rio.core.os.Untar;
import br.com.solmerix.way.cli.Args;

import java.io.File;
import java.net.URL;

class KdoOsPrepare implements KdoOsPrepareCommand {

  @Override
  public void execute(Args args) {
    KdoOsPrepareOptions options = new KdoOsPrepareOptions();
    
    args.parse(options);

    // Stage3 runs first because the later steps write into, or run inside, the root it unpacks.
    new KdoOsPrepareStage3(options).execute();
    new KdoOsPreparePortage(options).execute();
    new KdoOsPrepareObjectos(options).execute();
    new KdoOsPrepareChmod(options).execute();
    new KdoOsPrepareEkernel(options).execute();
    new KdoOsPrepareEworld(options).execute();
    new KdoOsPrepareMirror(options).execute();
  }

  static void extract(File sourceFile, File dir) {
    Untar untar = Untar.file(sourceFile)
        .bunzip2()
        .toDir(dir);

    for (String log : untar.stdout()) {
      System.out.println(log);
    }
  }

  static void copy(URL url, File file) {
    RioBootstrap.copy(url, file);
  }
  
}
