/*
 * Step gated by the extract flag that unpacks the gzip archive fetched by the download step into
 * the same working directory. It reports that directory's absolute path in its progress message.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.AbstractRioAction;
import br.com.solmerix.rio.core.os.Untar;
import br.com.solmerix.rio.kdo.KdoDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;

class KdoEclipsePrepareExtract extends AbstractKdoEclipsePrepare {

  @Inject
  public KdoEclipsePrepareExtract(KdoDirs dirs) {
    super(dirs);
  }

  @Override
  protected boolean shouldExecute(KdoEclipsePrepareOptions options) {
    return options.extract;
  }

  @Override
  protected AbstractRioAction<KdoEclipsePrepareOptions>.Messages configureMessages(AbstractRioAction<KdoEclipsePrepareOptions>.Messages messages) {
    Directory eclipseVar = dirs.eclipseVar();

    return super.configureMessages(messages)
        .actionName("extract")
        .actionDescription("Unpacking to %s.", eclipseVar.getAbsolutePath())
        ;
  }

  @Override
  protected void execute0(KdoEclipsePrepareOptions options) {
    Directory eclipseVar = dirs.eclipseVar();
    // This is the same file name the download step writes, so running extract without a prior
    // download needs the archive already present there.
    File file = options.getKeplerFile(eclipseVar);
    
    // Unlike the OS helper, no output from the untar is printed here.
    Untar.file(file)
        .gunzip()
        .toDir(eclipseVar);
  }
  
}
