/*
 * Records the mounts made under a chroot directory and undoes them. Its output and exceptions
 * combine those of its mount points through Stdout, and umount returns a ChrootUmount that also
 * carries this mount's results.
 */
package br.com.solmerix.rio.core.os;

import br.com.solmerix.way.base.io.HasStdout;
import br.com.solmerix.way.base.io.Stdout;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.List;

public class ChrootMount implements HasStdout {

  private final File dir;
  private final List<MountPoint> points;

  public ChrootMount(File dir, List<MountPoint> points) {
    this.dir = dir;
    this.points = points;
  }

  public static MountAt at(File dir) {
    return new MountAt(dir);
  }

  public ChrootUmount umount() {
    // Unmounts run children first: /dev/shm and /dev/pts, which sit under /dev, come before /dev
    // itself, then /sys and /proc, the reverse of MountAt's order.
    UmountPoint shm = UmountPoint.at(dir).dir("/dev/shm").lazy().exec();
    UmountPoint pts = UmountPoint.at(dir).dir("/dev/pts").lazy().exec();
    UmountPoint dev = UmountPoint.at(dir).dir("/dev").lazy().exec();
    UmountPoint sys = UmountPoint.at(dir).dir("/sys").lazy().exec();
    UmountPoint proc = UmountPoint.at(dir).dir("/proc").lazy().exec();

    List<UmountPoint> umounts = ImmutableList.of(shm, pts, dev, sys, proc);

    return new ChrootUmount(this, umounts);
  }

  @Override
  public List<Exception> getExceptions() {
    return Stdout.concatExceptions(points);
  }

  @Override
  public List<String> stdout() {
    return Stdout.concatStdout(points);
  }

}
