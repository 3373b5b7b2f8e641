package br.com.solmerix.rio.core;

import br.com.solmerix.rio.AbstractRioTest;
import br.com.solmerix.rio.FakeFiles;
import br.com.solmerix.rio.RioDirs;
import br.com.solmerix.way.base.io.Directory;

import com.google.inject.Inject;

import java.io.File;
import java.util.List;

import org.hamcrest.MatcherAssert;
import org.hamcrest.Matchers;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

@Test
public class InstallTest extends AbstractRioTest {

  @Inject
  private RioDirs dirs;

  private Directory target;

  /**
   * Installs into a scratch directory under the user home, emptied once per class.
   */
  @BeforeClass
  public void reset() {
    Directory userHome = dirs.userHome();

    target = userHome.dirAt("rio-install-test");
    target.deleteContents();
  }

  public void install() {
    execute("install", "--prepare", "--local", "--target", target.getAbsolutePath());

    // Exactly one regular file, named rio, must land in usr/bin under the target.
    Directory bin = target.dirAt("usr/bin");
    List<File> files = bin.find().typef().list();
    List<String> res = FakeFiles.toFilenames(files);

    MatcherAssert.assertThat(res.size(), Matchers.equalTo(1));
    MatcherAssert.assertThat(res.get(0), Matchers.equalTo("rio"));
  }

}
