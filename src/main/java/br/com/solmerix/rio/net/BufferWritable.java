/*
 * Values that report their byte length and append themselves to a Buffer.
 */
package br.com.solmerix.rio.net;

public interface BufferWritable {

  public int length();

  public void writeTo(Buffer buffer);

}
