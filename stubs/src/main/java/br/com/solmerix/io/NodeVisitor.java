/*
 * Stand-in for the maker's br.com.solmerix.io.NodeVisitor (not available).
 */
package br.com.solmerix.io;

public interface NodeVisitor<R> {

  R visitDirectory(Directory directory);

  R visitFile(File file);

}
