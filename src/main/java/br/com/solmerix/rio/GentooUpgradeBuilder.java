/*
 * Staged fluent builder in which each interface offers only the next step. Calls therefore follow
 * tempDirAt, mountDirAt, resourcesAt, serverAt, stage3, toDevice and mount, then any dev(n).at
 * pairs and done, then optional mkdir and symlink(...).to calls, and finally build.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

public interface GentooUpgradeBuilder {

  interface DeviceBuilder {

    MountBuilder mount();

  }

  interface MountBuilder {

    /**
     * Partition number appended to the device name; the at() overload with no argument records no
     * mount point.
     */
    MountBuilderDev dev(int dev);

    OptionalsBuilder done();

  }

  interface MountBuilderDev {

    MountBuilder at();

    MountBuilder at(String mountPoint);

  }

  interface MountDirBuilder {

    ResourcesAtBuilder resourcesAt(String resources);

  }

  interface OptionalsBuilder {

    OptionalsBuilder mkdir(String dir);

    SymlinkBuilder symlink(String source);

    GentooUpgrade build();

  }

  interface ResourcesAtBuilder {

    ServerBuilder serverAt(HttpServer server);

  }

  interface ServerBuilder {

    Stage3Builder stage3(String name);

  }

  interface Stage3Builder {

    DeviceBuilder toDevice(String device);

  }

  interface SymlinkBuilder {

    OptionalsBuilder to(String target);

  }

  interface TempDirBuilder {

    MountDirBuilder mountDirAt(Directory mountDir);

  }

  TempDirBuilder tempDirAt(Directory tempDir);

}
