/*
 * Stand-in for the maker's br.com.solmerix.io.Node (not available): a file or a directory.
 */
package br.com.solmerix.io;

public interface Node {

  <R> R accept(NodeVisitor<R> visitor);

  boolean exists();

}
