/*
 * Collects repository URLs and unit ids in call order, then runs the eclipse launcher in the
 * target directory as the p2 director application. One mutable instance serves as all three
 * builder stages, so every chained call appends to the same two lists.
 */
package br.com.solmerix.rio.kdo.eclipse;

import br.com.solmerix.rio.core.os.Procs;
import br.com.solmerix.way.base.io.Directory;

import com.google.common.base.Joiner;
import com.google.common.base.Throwables;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.util.List;

class P2DirectorBuilderPojo
    implements P2DirectorBuilder,
        P2DirectorBuilder.RepositoryBuilder,
        P2DirectorBuilder.InstallIUBuilder {
  
  private final Directory targetDir;
  
  private final List<String> repositories = Lists.newArrayList();
  
  private final List<String> ius = Lists.newArrayList();
  
  public P2DirectorBuilderPojo(Directory targetDir) {
    this.targetDir = targetDir;
  }

  @Override
  public RepositoryBuilder repository(String repo) {
    repositories.add(repo);
    return this;
  }

  @Override
  public InstallIUBuilder installIU(String iu) {
    ius.add(iu);
    return this;
  }

  @Override
  public void execute() {
    try {
      // The launcher is expected directly inside targetDir, so the builder must be given the
      // Eclipse install root.
      File eclipseCmd = targetDir.fileAt("eclipse");
      // For repositories a and b and unit x, the arguments end with -repository a,b -installIU x.
      List<String> command = ImmutableList.<String>builder()
          .add(eclipseCmd.getAbsolutePath())
          .add("-application")
          .add("org.eclipse.equinox.p2.director")
          .add("-noSplash")
          .add("-repository")
          .add(Joiner.on(",").join(repositories))
          .add("-installIU")
          .add(Joiner.on(",").join(ius))
          .build();
      
      ProcessBuilder builder = new ProcessBuilder(command);
      
      Process process = builder.start();
      
      Procs.stdout(process);
    } catch (IOException e) {
      // An IOException, such as a launcher that cannot be started, is rethrown unchecked.
      throw Throwables.propagate(e);
    }
  }
  
}
