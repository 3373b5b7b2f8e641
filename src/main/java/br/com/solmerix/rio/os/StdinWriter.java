/*
 * Fluent sink for strings and single characters; each method returns a writer so calls can chain.
 */
package br.com.solmerix.rio.os;

public interface StdinWriter {

    StdinWriter writeString(String string);

    StdinWriter writeChar(char c);

}
