package br.com.solmerix.rio.kdo;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.not;

import br.com.solmerix.way.cli.Cli;
import br.com.solmerix.way.etc.Etcs;

import com.google.common.io.MoreFiles;
import com.google.common.io.RecursiveDeleteOption;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Stage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.testng.annotations.AfterClass;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

/**
 * The kdo words through Cli as KdoModule joins them (development stage: the home is the temp
 * folder), against the file server and the mirror host stand-ins, both at 127.0.0.1. The JVM has
 * network and mount namespaces of its own (group netns): the chroot mounts stay inside.
 */
@Test(groups = "netns")
public class KdoTest {

  private final Injector injector = Guice.createInjector(new KdoModule(Stage.DEVELOPMENT));

  private final KdoDirs dirs = injector.getInstance(KdoDirs.class);

  private Path sshd;

  private Path mirror;

  private Path htdocs;

  private Path os;

  @BeforeClass(alwaysRun = true)
  public void startStandins() throws Exception {
    sshd = Files.createTempDirectory("kdo-sshd");
    // sshd takes as root of its sftp sessions only a folder no one but root may write on the way
    mirror = Files.createTempDirectory(Paths.get("/run"), "kdo-mirror");
    htdocs = mirror.resolve("var/www/localhost/htdocs");
    os = Files.createTempDirectory("kdo-os");
    run("stubs/kdo-files", htdocs.toString());
    run("stubs/fileserver", "start", htdocs.toString(), "80");
    run("stubs/sshd-standin", "start", sshd.toString(), "22", mirror.toString());
    System.setProperty("way.ssh.config", sshd.resolve("ssh_config").toString());
  }

  @AfterClass(alwaysRun = true)
  public void stopStandins() throws Exception {
    System.clearProperty("way.ssh.config");
    run("stubs/sshd-standin", "stop", sshd.toString());
    run("stubs/fileserver", "stop", htdocs.toString());
    // what a mount left behind is another file system: rm does not go there
    run("rm", "-rf", "--one-file-system", os.toString());
    for (File dir : new File[] { sshd.toFile(), mirror.toFile(), dirs.kdo(), dirs.kdoVar(),
        dirs.mavenSettings(), dirs.gnomeApplications() }) {
      MoreFiles.deleteRecursively(dir.toPath(), RecursiveDeleteOption.ALLOW_INSECURE);
    }
    Files.deleteIfExists(dirs.userHome().toPath().resolve(".gitconfig"));
  }

  public void dots() throws IOException {
    Etcs etcs = injector.getInstance(Etcs.class);
    etcs.writeProperty("user.name", "Dev Tester");
    etcs.writeProperty("user.email", "dev.tester@mail.example");
    etcs.writeProperty("jdbc.user", "dbuser");
    etcs.writeProperty("jdbc.password", "s3cret");

    execute("kdo", "dots");

    assertThat(read(dirs.userHome().fileAt(".gitconfig")),
        containsString("name = Dev Tester\n\temail = dev.tester@mail.example"));
    assertThat(read(dirs.mavenSettings().fileAt("settings.xml")),
        containsString("<jdbc.password>s3cret</jdbc.password>"));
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
    execute("kdo", "os", "prepare", "--stage3", "--portage", "--objectos", "--ekernel", "--eworld",
        "--mirror", "--server", "127.0.0.1", "--target", os.toString());

    Path gentoo = os.resolve("mnt/gentoo");
    assertThat(read(gentoo.resolve("etc/portage/make.conf").toFile()),
        containsString("GENTOO_MIRRORS=\"http://127.0.0.1/kdo/os/v0.0.1\""));
    assertThat(gentoo.resolve("boot/kernel-3.10.17-gentoo").toFile().isFile(), is(true));
    assertThat(htdocs.resolve("kdo/os/v0.0.1/packages/All/standin.tbz2").toFile().isFile(),
        is(true));
    assertThat(Files.readString(Paths.get("/proc/self/mounts")),
        not(containsString(gentoo.toString())));
  }

  private void execute(String... args) {
    injector.getInstance(Cli.class).execute(args);
  }

  private static String read(File file) throws IOException {
    return Files.readString(file.toPath());
  }

  private static void run(String... command) throws Exception {
    assertThat(new ProcessBuilder(command).inheritIO().start().waitFor(), equalTo(0));
  }

}
