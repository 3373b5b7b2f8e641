/*
 * Callback that receives the process's standard output one line at a time, without line
 * terminators.
 */
package br.com.solmerix.rio.os;

@FunctionalInterface
public interface LineListener {

  void onLine(String line);

}
