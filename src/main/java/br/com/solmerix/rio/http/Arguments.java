/*
 * Path-derived arguments read in order; in HttpResolvedPath each getter call consumes the next
 * argument.
 */
package br.com.solmerix.rio.http;

public interface Arguments {

  int getInt();

  String getString();

}
