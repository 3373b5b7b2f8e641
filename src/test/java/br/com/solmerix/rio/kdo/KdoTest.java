/*
 * Runs the kdo commands through a Cli taken from this class's own injector, built from KdoModule
 * in development stage, and checks the files each command writes. dots turns stored properties
 * into user config files. The eclipse tests prepare an installation, rerun its plugins step,
 * mirror it to the web root and install it. The os test prepares a Gentoo tree in a temp folder.
 * The dependsOnMethods chain matters: plugins and mirror need the prepared installation, and
 * install needs both the mirror archive and the properties written by dots.
 */
package br.com.solmerix.rio.kdo;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.not;
import static org.testng.Assert.assertThrows;

import br.com.solmerix.rio.AbstractGentooTest;
import br.com.solmerix.way.cli.Cli;
import br.com.solmerix.way.etc.Etcs;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Stage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * The kdo words through Cli as KdoModule joins them (development stage: the home is the temp
 * folder), against the stand-ins the base starts in stubs/sandbox: the file server and the mirror
 * host are 127.0.0.1, their web root holds what stubs/kdo-files puts there.
 */
@Test(groups = "mountns")
public class KdoTest extends AbstractGentooTest {

  /**
   * dirs and execute both come from this one injector, so they see the same bindings.
   */
  private final Injector injector = Guice.createInjector(new KdoModule(Stage.DEVELOPMENT));

  private final KdoDirs dirs = injector.getInstance(KdoDirs.class);

  private final Path htdocs = Paths.get(HTDOCS);

  @BeforeClass
  public void kdoFiles() throws Exception {
    run("stubs/kdo-files", HTDOCS);
  }

  public void dots() throws IOException {
    Etcs etcs = injector.getInstance(Etcs.class);
    // These properties feed the generated files checked below, and the name also reaches
    // eclipse.ini in eclipseInstall.
    etcs.writeProperty("user.name", "Dev Tester");
    etcs.writeProperty("user.email", "dev.tester@mail.example");
    etcs.writeProperty("jdbc.user", "dbuser");
    etcs.writeProperty("jdbc.password", "s3cret");

    execute("kdo", "dots");

    assertThat(read(dirs.userHome().fileAt(".gitconfig")),
        containsString("name = Dev Tester\n\temail = dev.tester@mail.example"));
    assertThat(read(dirs.mavenSettings().fileAt("settings.xml")),
        containsString("<jdbc.password>s3cret</jdbc.password>"));
    // The prefs file escapes = as \=, so the expected text has a backslash before each =.
    assertThat(read(dirs.eclipseUserCoreRuntime().fileAt("org.testng.eclipse.prefs")),
        containsString("-Djdbc.user\\=dbuser -Djdbc.password\\=s3cret"));
  }

  public void eclipsePrepare() throws IOException {
    execute("kdo", "eclipse", "prepare", "--server", "127.0.0.1");

    File eclipse = dirs.eclipseVar().dirAt("eclipse");
    assertThat(read(new File(eclipse, "p2director.log")), containsString(
        "-repository https://beust.com/eclipse,https://download.jboss.org/jbosstools/builds/"));
    assertThat(read(new File(eclipse, "configuration/config.ini")),
        containsString("@user.home/kdo/projetos"));
    assertThat(new File(eclipse, "icon-4.4.1.png").isFile(), is(true));
  }

  /**
   * A step run on its own works on the prepared installation; a launcher that can't start fails it.
   */
  @Test(dependsOnMethods = "eclipsePrepare")
  public void eclipsePreparePlugins() throws IOException {
    File eclipse = dirs.eclipseVar().dirAt("eclipse");
    // Deleting the log first proves that the plugins step alone writes it again.
    Files.delete(new File(eclipse, "p2director.log").toPath());
    execute("kdo", "eclipse", "prepare", "--plugins", "--server", "127.0.0.1");
    assertThat(new File(eclipse, "p2director.log").isFile(), is(true));

    File launcher = new File(eclipse, "eclipse");
    // Clearing execute for everyone leaves the launcher unable to start. finally restores it, so
    // tests run afterwards on this installation still work.
    launcher.setExecutable(false, false);
    try {
      assertThrows(() -> execute("kdo", "eclipse", "prepare", "--plugins"));
    } finally {
      launcher.setExecutable(true, false);
    }
  }

  @Test(dependsOnMethods = "eclipsePrepare")
  public void eclipseMirror() {
    execute("kdo", "eclipse", "mirror", "--server", "127.0.0.1");

    assertThat(htdocs.resolve("kdo/eclipse/0.0.1/eclipse-kdo-0.0.1.tar.bz2").toFile().isFile(),
        is(true));
  }

  @Test(dependsOnMethods = { "eclipseMirror", "dots" })
  public void eclipseInstall() throws IOException {
    execute("kdo", "eclipse", "install", "--server", "127.0.0.1");

    assertThat(read(dirs.eclipseInstall().fileAt("eclipse.ini")),
        containsString("-Duser.name=Dev Tester"));
    assertThat(read(dirs.gnomeApplications().fileAt("eclipse-4.3.1.desktop")),
        containsString("Exec=" + dirs.eclipseInstall().getAbsolutePath() + "/eclipse\n"));
    assertThat(new File(dirs.eclipseInstall(), "p2director.log").isFile(), is(true));
  }

  public void osPrepare() throws IOException {
    // A fresh temp folder under /tmp keeps each run's tree apart, and everything goes under its
    // mnt/gentoo.
    Path os = Files.createTempDirectory(Paths.get("/tmp"), "kdo-os");

    execute("kdo", "os", "prepare", "--stage3", "--portage", "--objectos", "--ekernel", "--eworld",
        "--mirror", "--server", "127.0.0.1", "--target", os.toString());

    Path gentoo = os.resolve("mnt/gentoo");
    assertThat(read(gentoo.resolve("etc/portage/make.conf").toFile()),
        containsString("GENTOO_MIRRORS=\"http://127.0.0.1/kdo/os/v0.0.1\""));
    assertThat(gentoo.resolve("boot/kernel-3.10.17-gentoo").toFile().isFile(), is(true));
    assertThat(htdocs.resolve("kdo/os/v0.0.1/packages/All/standin.tbz2").toFile().isFile(),
        is(true));
    // The prepare must unmount whatever it mounted in the tree.
    assertThat(mounts(), not(containsString(gentoo.toString())));
  }

  @Override
  protected void execute(String... args) {
    injector.getInstance(Cli.class).execute(args);
  }

  private static String read(File file) throws IOException {
    return Files.readString(file.toPath());
  }

}
