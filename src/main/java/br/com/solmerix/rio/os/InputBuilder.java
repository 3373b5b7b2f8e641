/*
 * Creates the Input for a process after the process has started, so the Input can reach its
 * streams.
 */
package br.com.solmerix.rio.os;

interface InputBuilder {

  Input build(Process process);

}
