/*
 * Stand-in for the maker's br.com.solmerix.way.base.io.HasStdout (not available): the output lines
 * and the exceptions of something that ran.
 */
package br.com.solmerix.way.base.io;

import java.util.List;

public interface HasStdout {

  List<Exception> getExceptions();

  List<String> stdout();

}
