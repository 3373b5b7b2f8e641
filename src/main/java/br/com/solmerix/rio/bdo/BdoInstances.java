/*
 * Immutable list of database instances: of() returns one shared empty list, and add returns a new
 * BdoInstances with the instance appended, leaving the original unchanged.
 */
package br.com.solmerix.rio.bdo;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class BdoInstances {

  private static final BdoInstances EMPTY = new BdoInstances(ImmutableList
      .<BdoInstance> of());

  private final List<BdoInstance> instances;

  private BdoInstances(Builder builder) {
    this.instances = builder.getInstances();
  }

  private BdoInstances(List<BdoInstance> instances) {
    this.instances = instances;
  }

  public static BdoInstances of() {
    return EMPTY;
  }

  /**
   * Each call copies every existing entry, so adding n instances one by one costs time that grows
   * with n squared; Guava's ImmutableList rejects a null instance.
   */
  public BdoInstances add(BdoInstance instance) {
    List<BdoInstance> instances = ImmutableList.<BdoInstance> builder()
        .addAll(this.instances)
        .add(instance)
        .build();

    return new BdoInstances(instances);
  }

  List<BdoInstance> getInstances() {
    return instances;
  }

  interface Builder
      extends
      br.com.solmerix.way.core.lang.Builder<BdoInstances> {

    List<BdoInstance> getInstances();

  }

}
