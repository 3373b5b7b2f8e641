/*
 * Implemented by items that expand into an ordered list of shell command lines.
 */
package br.com.solmerix.rio;

import java.util.List;

interface HasCommandList {

  List<String> toCommandList();

}
