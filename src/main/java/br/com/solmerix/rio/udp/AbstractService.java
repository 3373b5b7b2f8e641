/*
 * Subclasses supply the bound Service and handle each datagram; start must run before stop or any
 * send, since all of them use the service it stores.
 */
package br.com.solmerix.rio.udp;

import java.net.InetSocketAddress;

/**
 * A UDP endpoint: service() binds its socket, and onPacket handles each datagram received.
 */
public abstract class AbstractService {

  private Service service;

  protected abstract Service service() throws UdpException;

  public abstract void onPacket(Packet packet) throws UdpException;

  public AbstractService start() throws UdpException {
    service = service();
    service.start();
    return this;
  }

  public void stop() {
    // If start never ran or service() threw, the field is null and this throws
    // NullPointerException.
    service.stop();
  }

  protected void send(Message message, String host, int port) throws UdpException {
    // InetSocketAddress looks up the host name here, before the send.
    send(message, new InetSocketAddress(host, port));
  }

  protected void send(Message message, InetSocketAddress address) throws UdpException {
    service.send(message, address);
  }

  protected void broadcast(Message message, int port) throws UdpException {
    service.broadcast(message, port);
  }

}
