/*
 * Runs the tar command as a component. extract(file) returns a fresh builder for one archive, and
 * toDir runs tar with the flags that builder has collected.
 */
package br.com.solmerix.rio.core.tar;

import br.com.solmerix.rio.RioComponent;
import br.com.solmerix.rio.annotations.RioMethod;
import br.com.solmerix.rio.annotations.RioType;
import br.com.solmerix.rio.core.fs.FsDirectory;
import br.com.solmerix.rio.core.fs.FsFile;
import br.com.solmerix.rio.core.os.Procs;

import com.google.inject.Inject;

@RioType
public class Tar implements RioComponent {

  @Inject
  Tar() {}
  
  @RioMethod
  public TarExtractFile extract(FsFile file) {
    // Each call gets its own builder, so a gunzip() set on one extraction never carries over to
    // another.
    return new ThisTarExtractFile(file);
  }
  
  private class ThisTarExtractFile extends TarExtractFilePojo {
    
    private final FsFile file;
    
    private boolean bunzip2;
    private boolean gunzip;
    private boolean preserve;
    
    public ThisTarExtractFile(FsFile file) {
      this.file = file;
    }

    @Override
    public TarExtractFileGunzip gunzip() {
      gunzip = true;
      return super.gunzip();
    }

    @Override
    public void toDir(FsDirectory dir) {
      // Runs tar with the flag string, the archive's absolute path, then -C and the directory, so
      // the files land under dir rather than in the working directory.
      Procs.newCommand()
          .add("tar")
          .add(flags())
          .add(file.absolutePath())
          .add("-C")
          .add(dir.absolutePath())
          .exec();
    }

    /**
     * Letters go between "xv" and "f" so that f stays last and takes the archive path that toDir
     * adds next; after gunzip() the result is "xvzf", otherwise "xvf".
     */
    private String flags() {
      String _bunzip2 = bunzip2 ? "j" : "";
      String _gunzip = gunzip ? "z" : "";
      String _preserve = preserve ? "p" : "";
      
      return String.format("xv%s%s%sf", 
          _bunzip2, _gunzip, _preserve);
    }
    
  }
  
}
