/*
 * JCommander options for "dev add": required uid, name and email flags plus positional arguments.
 * writeIfPossible builds a Dev through an inner builder that reads these parsed fields. It then
 * reads the stored Devs, appends the new entry and writes the longer list back through Etcs.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.way.etc.Etcs;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;

import java.util.List;

@Parameters
class DevAddOptions {

  @Parameter(names = {"--uid", "-u"}, required = true)
  int uid;

  @Parameter(names = {"--name", "-n"}, required = true)
  String name;

  @Parameter(names = {"--email", "-e"}, required = true)
  String email;

  /**
   * Positional arguments; exactly one is expected, and it becomes the login.
   */
  @Parameter
  List<String> params;

  DevAddOptions() {
  }

  public void writeIfPossible(Etcs etcs) {
    // With no positional arguments, or two or more, nothing is read or written; for example "dev
    // add -u 7 -n X -e Y" alone does nothing.
    if (params != null && params.size() == 1) {
      Dev dev = new DevBuilder().build();
      Devs devs = etcs.read(Devs.class);
      devs = devs.add(dev);
      etcs.write(devs);
    }
  }

  /**
   * Inner class, so each getter reads the enclosing options' fields at build time; isActive is
   * fixed to true for new developers.
   */
  private class DevBuilder implements Dev.Builder {

    public DevBuilder() {
    }

    @Override
    public Dev build() {
      return new Dev(this);
    }

    @Override
    public int getUid() {
      return uid;
    }

    @Override
    public String getLogin() {
      return params.get(0);
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public String getEmail() {
      return email;
    }

    @Override
    public boolean isActive() {
      return true;
    }

  }

}
