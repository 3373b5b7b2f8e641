/*
 * Dispatches each incoming packet to one of four handler methods chosen by the packet's leading
 * TFTP opcode; subclasses implement the handlers.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.udp.AbstractService;
import br.com.solmerix.rio.udp.Packet;
import br.com.solmerix.rio.udp.UdpException;

abstract class AbstractTftpService extends AbstractService {
  
  /**
   * WRQ and OACK packets reach OpCode's empty default accept and are ignored, because those
   * constants do not override it.
   */
  public final void onPacket(Packet packet) throws UdpException {
    OpCode op = OpCode.peek(packet);

    op.accept(this, packet);
  }

  abstract void handleAckRequest(Packet packet);

  abstract void handleDataRequest(Packet packet);
  
  abstract void handleReadRequest(Packet packet);

  abstract void handleError(Packet packet);

}
