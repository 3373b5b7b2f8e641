/*
 * Mounts proc, then recursive binds of the host's /sys and /dev, under a chroot directory. Each
 * mount runs on its own and records its own failure, so a failed mount does not stop the next; for
 * dir /mnt/r the first runs "mount -t proc none /mnt/r/proc".
 */
package br.com.solmerix.rio.core.os;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.List;

public class MountAt {

  private final File dir;

  public MountAt(File dir) {
    this.dir = dir;
  }

  public ChrootMount mount() {
    MountPoint proc = MountPoint.at(dir)
        .options("-t", "proc")
        .source("none")
        .target("/proc")
        .exec();

    MountPoint sys = MountPoint.at(dir)
        .options("--rbind")
        .source("/sys")
        .target("/sys")
        .exec();

    MountPoint dev = MountPoint.at(dir)
        .options("--rbind")
        .source("/dev")
        .target("/dev")
        .exec();

    List<MountPoint> points = ImmutableList.of(proc, sys, dev);

    return new ChrootMount(dir, points);
  }

}
