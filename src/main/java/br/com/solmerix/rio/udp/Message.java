package br.com.solmerix.rio.udp;

/**
 * Anything a service sends: its datagram is what goes on the wire.
 */
public interface Message {

  Datagram datagram();

}
