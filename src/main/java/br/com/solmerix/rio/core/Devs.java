/*
 * List of Dev entries filled from Devs.Builder. add never changes the receiver: it returns a new
 * Devs wrapping an ImmutableList copy of the old entries plus the new one.
 */
package br.com.solmerix.rio.core;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class Devs {

  private final List<Dev> devs;

  Devs(Builder builder) {
    this.devs = builder.getDevs();
  }

  private Devs(List<Dev> list) {
    this.devs = list;
  }

  public List<Dev> list() {
    return devs;
  }

  public Dev get(int index) {
    return devs.get(index);
  }

  public int size() {
    return devs.size();
  }

  Devs add(Dev dev) {
    // Guava's ImmutableList builder throws NullPointerException on a null dev or on any null
    // existing entry.
    List<Dev> list = ImmutableList.<Dev>builder()
        .addAll(devs)
        .add(dev)
        .build();
    return new Devs(list);
  }

  interface Builder extends br.com.solmerix.way.core.lang.Builder<Devs> {

    List<Dev> getDevs();
  }

}
