/*
 * Staged fluent builder for an install in which each interface exposes only the next step. A chain
 * goes temp dir, mount dir, resources, server, stage3 base name, target device, model and sfdisk
 * resource. It then takes filesystems and mounts, then optional mkdir and symlink entries, before
 * build.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

public interface GentooInstallBuilder {

  TempDirBuilder tempDirAt(Directory directory);

  public interface TempDirBuilder {

    public MountDirBuilder mountDirAt(Directory directory);
    
  }

  public interface MountDirBuilder {

    public ResourcesAtBuilder resourcesAt(String resourceBaseDirectory);

  }

  public interface ResourcesAtBuilder {

    public ServerBuilder serverAt(HttpServer httpServer);

  }

  public interface ServerBuilder {

    public Stage3Builder stage3(String baseName);

  }

  public interface Stage3Builder {

    public DeviceBuilder toDevice(String toDev);

  }

  public interface DeviceBuilder {

    ModelBuilder model(String model);

  }

  public interface ModelBuilder {

    SfdiskBuilder sfdisk(String resourceName);

  }

  public interface SfdiskBuilder {

    FsBuilder fs();

  }

  /**
   * fs() opens a loop: dev(i) is followed by one of ext2, ext4 or swap, which returns here for the
   * next entry, and done() moves on to mounts.
   */
  public static interface FsBuilder {

    FsBuilderDev dev(int i);

    FsBuilderDone done();

  }

  public static interface FsBuilderDev {

    FsBuilder ext2();

    FsBuilder ext4();

    FsBuilder swap();

  }

  public static interface FsBuilderDone {

    MountBuilder mount();

  }

  /**
   * Same loop for mounts: dev(i) then at() or at(directory) returns here, and done() moves on to
   * the optional entries.
   */
  public static interface MountBuilder {

    MountBuilderDev dev(int i);

    OptionalsBuilder done();

  }

  public static interface MountBuilderDev {

    MountBuilder at();

    MountBuilder at(String directory);

  }

  /**
   * mkdir may repeat and build may be called with no optional entries at all.
   */
  public static interface OptionalsBuilder {

    OptionalsBuilder mkdir(String directory);

    SymlinkBuilder symlink(String file);

    GentooInstall build();

  }

  /**
   * symlink(file).to(directory) returns to the optionals so more entries can follow.
   */
  public static interface SymlinkBuilder {

    OptionalsBuilder to(String directory);

  }

}
