/*
 * Builder step that switches to capturing the output as a string before execution.
 */
package br.com.solmerix.rio.os;

interface CanReadOutput {

  ExecDsl.ExecDslReadOutput readOutput();

}
