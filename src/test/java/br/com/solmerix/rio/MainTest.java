/*
 * Checks that Main.main with no arguments, on a machine without the workbook file, writes exactly
 * one message line to standard error and returns normally.
 */
package br.com.solmerix.rio;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.equalTo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.testng.SkipException;
import org.testng.annotations.Test;

public class MainTest {

  @Test
  public void withoutWorkbookMainSaysSoAndReturns() {
    if (new java.io.File("/etc/rio/configuration.xlsx").exists()) {
      throw new SkipException("this machine has a workbook: Main would start the boot server");
    }
    // System.err is swapped for a stream over a byte array and restored in finally, so a main that
    // throws does not leave the capture in place for later tests.
    PrintStream err = System.err;
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    System.setErr(new PrintStream(bytes, true));
    try {
      Main.main(new String[0]);
    } finally {
      System.setErr(err);
    }

    assertThat(bytes.toString(),
        equalTo("Could not find configuration file at /etc/rio/configuration.xlsx\n"));
  }

}
