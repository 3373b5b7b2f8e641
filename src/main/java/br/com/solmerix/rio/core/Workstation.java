/*
 * Workstation record holding a name and an IP. It is built either from a Builder when loading
 * config, or directly from the positional "workstation add" arguments.
 */
package br.com.solmerix.rio.core;

import java.util.List;

public class Workstation {

  private final String name, ip;

  Workstation(Builder builder) {
    this.name = builder.getName();
    this.ip = builder.getIp();
  }

  /**
   * Needs at least two params: the first becomes the name and the second the IP; writeIfPossible
   * only calls this with exactly two.
   */
  Workstation(WorkstationAddOptions options) {
    List<String> params;
    params = options.params;

    name = params.get(0);
    ip = params.get(1);
  }

  public String getName() {
    return name;
  }

  public String getIp() {
    return ip;
  }

  interface Builder extends br.com.solmerix.way.core.lang.Builder<Workstation> {

    String getName();

    String getIp();

  }

}
