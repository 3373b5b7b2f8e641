/*
 * Gathers repositories and IUs from the fluent chain into two lists. execute then starts the
 * eclipse launcher in the target directory with the p2 director application and prints the process
 * output.
 */
package br.com.solmerix.rio.eclipse;

import br.com.solmerix.rio.core.fs.FsDirectory;
import br.com.solmerix.rio.core.fs.FsFile;
import br.com.solmerix.rio.core.main.RioRaw;
import br.com.solmerix.rio.core.os.ProcStdout;
import br.com.solmerix.rio.core.os.Procs;

import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;

class P2DirectorPojo implements 
  P2Director, 
  P2Director.P2DirectorRepository, 
  P2Director.P2DirectorInstallIU {
  
  private final FsDirectory targetDir;
  private final List<String> repositories = Lists.newArrayList();
  private final List<String> ius = Lists.newArrayList();

  public P2DirectorPojo(FsDirectory targetDir) {
    this.targetDir = targetDir;
  }

  @Override
  public P2DirectorRepository repository(String repo) {
    // Duplicates are kept and passed on in call order.
    repositories.add(repo);
    return this;
  }

  @Override
  public P2DirectorInstallIU installIU(String iu) {
    ius.add(iu);
    return this;
  }

  @Override
  public void execute() {
    try {
      FsFile eclipseCmd = targetDir.fileAt("eclipse");
      
      // Each list becomes one comma-joined argument; repositories "a" and "b" give "-repository
      // a,b", and an empty list gives an empty argument.
      List<String> command = ImmutableList.<String>builder()
          .add(eclipseCmd.absolutePath())
          .add("-application")
          .add("org.eclipse.equinox.p2.director")
          .add("-noSplash")
          .add("-repository")
          .add(Joiner.on(",").join(repositories))
          .add("-installIU")
          .add(Joiner.on(",").join(ius))
          .build();
      
      ProcessBuilder builder = new ProcessBuilder(command);
      // If the process cannot start, for example because the launcher file is absent, the
      // IOException is reported through RioRaw under "p2director" instead of reaching the caller.
      Process process = builder.start();
      
      ProcStdout stdout = Procs.stdout(process);
      
      stdout.print();
    } catch (IOException e) {
      RioRaw.INSTANCE.error("p2director", e);
    }
  }
  
}
