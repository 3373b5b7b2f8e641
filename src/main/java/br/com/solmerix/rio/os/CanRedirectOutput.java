/*
 * Builder step that sends the process's standard output either to a stream or, line by line, to a
 * listener.
 */
package br.com.solmerix.rio.os;

import java.io.OutputStream;

interface CanRedirectOutput {

  ExecDsl.ExecDslRedirectOutput redirectOutput(OutputStream os);

  ExecDsl.ExecDslRedirectOutput redirectOutput(LineListener listener);

}
