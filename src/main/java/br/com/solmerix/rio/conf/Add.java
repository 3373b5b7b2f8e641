/*
 * Modification that appends its line at the end of the list, ignoring its index.
 */
package br.com.solmerix.rio.conf;

import java.util.List;

abstract class Add extends Modification {

  public static AddBuilder builder() {
    return new AddBuilderPojo();
  }

  @Override
  public void merge(List<Line> lineList) {
    lineList.add(line());
  }

}
