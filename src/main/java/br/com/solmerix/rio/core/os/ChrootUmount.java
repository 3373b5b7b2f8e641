/*
 * Combines the results of a mount and its matching unmounts into one output list and one exception
 * list. The mount's entries come first, because stdouts lists it before the unmount points. Each
 * call rebuilds that list.
 */
package br.com.solmerix.rio.core.os;

import br.com.solmerix.way.base.io.HasStdout;
import br.com.solmerix.way.base.io.Stdout;

import com.google.common.collect.ImmutableList;

import java.util.List;

public class ChrootUmount implements HasStdout {

  private final ChrootMount mount;

  private final List<UmountPoint> points;

  public ChrootUmount(ChrootMount mount, List<UmountPoint> points) {
    this.mount = mount;
    this.points = points;
  }

  @Override
  public List<Exception> getExceptions() {
    return Stdout.concatExceptions(stdouts());
  }

  @Override
  public List<String> stdout() {
    return Stdout.concatStdout(stdouts());
  }

  private List<HasStdout> stdouts() {
    return ImmutableList.<HasStdout> builder().add(mount).addAll(points).build();
  }

}
