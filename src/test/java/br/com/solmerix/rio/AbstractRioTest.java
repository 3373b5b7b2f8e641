/*
 * Each helper forwards to one injected service: execute hands its arguments to the Cli unchanged,
 * readEtc and writeEtc go to the Etcs, and assertFileLines reads a file and a named resource as
 * line lists and asserts the two lists equal.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;
import br.com.solmerix.way.base.testing.WayMatchers;
import br.com.solmerix.way.cli.Cli;
import br.com.solmerix.way.etc.Etcs;

import com.google.inject.Inject;

import java.io.File;
import java.util.List;

import org.hamcrest.MatcherAssert;
import org.testng.annotations.Guice;
import org.testng.annotations.Test;

/**
 * Base for tests that drive the command line and read or write etc models through the
 * Guice-injected services.
 */
@Test
@Guice(modules = RioTestModule.class)
public abstract class AbstractRioTest {

  @Inject
  private Cli cli;

  @Inject
  private Etcs etcs;

  protected void assertFileLines(File file, String resourceName) {
    List<String> res = FakeFiles.readLines(file);
    List<String> exp = FakeResrc.readLines(resourceName);

    MatcherAssert.assertThat(res, WayMatchers.equalTo(exp));
  }

  protected void execute(String... args) {
    cli.execute(args);
  }

  protected List<File> listFiles(Directory dir) {
    // Lists only the regular files found under the directory, which the install tests turn into
    // file names to compare.
    return dir.find().typef().list();
  }

  protected <T> T readEtc(Class<T> type) {
    return etcs.read(type);
  }

  protected void writeEtc(Object model) {
    etcs.write(model);
  }

}
