/*
 * Modification that, on merge, removes the first list element equal to its line through
 * List.remove(Object).
 */
package br.com.solmerix.rio.conf;

import java.util.List;

abstract class Remove extends Modification {

  public static RemoveBuilder builder() {
    return new RemoveBuilderPojo();
  }

  @Override
  public void merge(List<Line> lineList) {
    lineList.remove(line());
  }

}
