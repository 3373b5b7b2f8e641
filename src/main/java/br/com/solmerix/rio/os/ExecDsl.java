/*
 * Builder stages for Exec, each a separate interface so only the allowed calls follow. After
 * redirectInput, output can still be chosen. After readOutput or redirectOutput, only execute
 * remains.
 */
package br.com.solmerix.rio.os;

import java.io.InputStream;

public interface ExecDsl extends
    CanExecute<Result>,
    CanReadOutput,
    CanRedirectOutput {

  ExecDslRedirectInput redirectInput(InputStream is);

  interface ExecDslReadOutput extends CanExecute<StringResult> {}

  interface ExecDslRedirectOutput extends CanExecute<Result> {}

  interface ExecDslRedirectInput extends
      CanExecute<Result>,
      CanReadOutput,
      CanRedirectOutput {}

}
