/*
 * Final builder step: runs the configured command and returns its result type T.
 */
package br.com.solmerix.rio.os;

import java.io.IOException;

interface CanExecute<T> {

  T execute() throws IOException, InterruptedException;

}
