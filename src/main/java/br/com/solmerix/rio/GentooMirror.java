/*
 * Runs mirror steps against a mounted Gentoo tree, using values read from GentooMirrorBuilderPojo
 * when each step runs. The steps are: packing installed packages as binaries inside a chroot,
 * tarring the tree into a stage3 archive, and copying distfiles, binaries and the archive to a
 * remote host by scp. Each public method is one independent step that logs its name first, and
 * none checks whether another step has run. packages() uploads what quickpkg() left under
 * usr/portage/packages, and stage3Upload() sends the file that stage3() writes.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import java.io.File;

public class GentooMirror extends AbstractGentoo {

  private final GentooMirrorBuilderPojo pojo;

  public GentooMirror(GentooMirrorBuilderPojo builder) {
    super(builder.command);
    this.pojo = builder;
  } 

  public void quickpkg() {

    Directory mountDir = pojo.getMountDir();

    infoAction("quickpkg");
    info("Generating binaries.");

    Directory portage = mountDir.dirAt("usr/portage");

    // The packages directory under usr/portage is given mode 755 recursively before the chroot
    // runs quickpkg.
    chmod(portage).file("packages").to(755).recursively().exec();

    chrootAt(mountDir)
      .add("source /etc/profile")
      .add("export PS1=\"(chroot) $PS1\"")
      .add("quickpkg \"*/*\"")
      .exec();

  }

  public void distfiles() {
    Directory mountDir = pojo.getMountDir();
    String server = pojo.getServer();

    infoAction("distfiles");
    info("Uploading distfiles to portage mirror.");

    File distfiles = mountDir.fileAt("/usr/portage/distfiles");

    scpFile(distfiles)
      .toHost(server)
      .at("/var/www/localhost/htdocs/gentoo/distfiles")
      .send();
  }

  public void packages() {

    String server = pojo.getServer();
    String remotePath = pojo.getRemotePath();
    Directory mountDir = pojo.getMountDir();

    infoAction("packages");
    info("Uploading binaries to portage binhost.");

    // The remote directory is created over ssh before the copy, because scp targets remotePath
    // directly; mkdir -p leaves an existing directory as it is.
    ssh(server)
      .connect()
      .execute("mkdir -p %s", remotePath)
      .disconnect();

    File packages = mountDir.fileAt("usr/portage/packages");
    
    scpFile(packages)
      .toHost(server)
      .at(remotePath)
      .send();

  }

  public void stage3() {
    Directory mountDir = pojo.getMountDir();
    File stage3File = pojo.getStage3File();

    infoAction("stage3");
    info("Generating stage3 tarball.");

    // The archive is made from "." inside the mount directory with preserve set, and the excludes
    // keep the downloaded sources and the built binaries out of the stage3 tarball.
    tar(mountDir)
      .preserve()
      .exclude("./usr/portage/distfiles")
      .exclude("./usr/portage/packages")
      .add(".")
      .gzip()
      .toFile(stage3File);

  }

  public void stage3Upload() {

    String server = pojo.getServer();
    String remotePath = pojo.getRemotePath();
    File stage3File = pojo.getStage3File();

    infoAction("stage3-upload");
    info("Uploading stage3 tarball to portage binhost.");

    // Unlike packages(), this step does not create remotePath on the host first.
    scpFile(stage3File)
      .toHost(server)
      .at(remotePath)
      .send();

  }

}
