/*
 * List of Workstation entries filled from Workstations.Builder. add returns a new instance built
 * from an ImmutableList copy plus the new entry, leaving the receiver unchanged. remoteInstall
 * hands this list to a WorkstationsRemoteInstall that pushes a directory to each host.
 */
package br.com.solmerix.rio.core;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class Workstations {

  private final List<Workstation> workstations;

  Workstations(Builder builder) {
    this.workstations = builder.getWorkstations();
  }

  private Workstations(List<Workstation> workstations) {
    this.workstations = workstations;
  }

  public List<Workstation> list() {
    return workstations;
  }

  public Workstation get(int index) {
    return workstations.get(index);
  }

  public int size() {
    return workstations.size();
  }

  /**
   * Passes this instance's own list, so the install covers exactly the entries loaded here.
   */
  public WorkstationsRemoteInstall remoteInstall(Directory source) {
    return new WorkstationsRemoteInstall(workstations, source);
  }

  /**
   * Guava's ImmutableList rejects null entries with NullPointerException, whether the null is the
   * new workstation or an existing one.
   */
  Workstations add(Workstation workstation) {
    List<Workstation> list;
    list = ImmutableList.<Workstation>builder()
        .addAll(workstations)
        .add(workstation)
        .build();
    return new Workstations(list);
  }

  interface Builder extends br.com.solmerix.way.core.lang.Builder<Workstations> {
    List<Workstation> getWorkstations();
  }

}
