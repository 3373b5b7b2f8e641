/*
 * Stand-in for the maker's br.com.solmerix.way.base.io.Stdout (not available).
 */
package br.com.solmerix.way.base.io;

import java.util.ArrayList;
import java.util.List;

public final class Stdout {

  private Stdout() {}

  public static List<Exception> concatExceptions(List<? extends HasStdout> list) {
    List<Exception> exceptions = new ArrayList<>();
    for (HasStdout item : list) {
      exceptions.addAll(item.getExceptions());
    }
    return exceptions;
  }

  public static List<String> concatStdout(List<? extends HasStdout> list) {
    List<String> stdout = new ArrayList<>();
    for (HasStdout item : list) {
      stdout.addAll(item.stdout());
    }
    return stdout;
  }

  /**
   * The output lines go to System.out, the exceptions to System.err.
   */
  public static void print(HasStdout std) {
    std.stdout().forEach(System.out::println);
    std.getExceptions().forEach(e -> System.err.println(e));
  }

}
