/*
 * Turns one driver tarball name into the shell steps that unpack it from the portage distfiles,
 * then build and install its modules against /usr/src/linux.
 */
package br.com.solmerix.rio;

import com.google.common.collect.ImmutableList;

import java.util.List;

class GentooRealtek implements HasCommandList {

  private final String tarball;

  public GentooRealtek(String tarball) {
    this.tarball = tarball;
  }

  @Override
  public List<String> toCommandList() {
    // For tarball foo this gives "-C /usr/src/linux SUBDIRS=/usr/src/foo/src", which the clean,
    // modules and modules_install steps all share.
    String makeopts = String.format("-C /usr/src/linux SUBDIRS=/usr/src/%s/src", tarball);
    // Passed as INSTALL_MOD_DIR, so modules_install places the built modules in this subdirectory.
    String modulesDir = "kernel/drivers/net/ethernet/realtek";

    return ImmutableList
      .<String>builder()

      .add(cmd("cd /usr/src"))
      .add(cmd("tar xjvf /usr/portage/distfiles/%s.tar.bz2", tarball))
      .add(cmd("cd %s/src", tarball))
      .add(cmd("make %s clean", makeopts))
      .add(cmd("make %s modules", makeopts))
      .add(cmd("make %s INSTALL_MOD_DIR=%s modules_install", makeopts, modulesDir))

      .build();
  }

  private String cmd(String format, Object... args) {
    return String.format(format, args);
  }

}
