/*
 * Creates the Output for a process after the process has started, so the Output can reach its
 * stdout.
 */
package br.com.solmerix.rio.os;

interface OutputBuilder {

  Output build(Process process);

}
