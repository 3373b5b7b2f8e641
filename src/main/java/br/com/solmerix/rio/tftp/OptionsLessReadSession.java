/*
 * A read session whose start step sends the current message from its data list straight away,
 * handling ACKs through a per-session AckProcessor.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.udp.Packet;

import java.util.List;

class OptionsLessReadSession extends ReadSession {

  private final AckProcessor ackProcessor = new AckProcessor();

  public OptionsLessReadSession(Packet packet, List<DataMessage> dataList) {
    super(packet, dataList);
  }

  @Override
  AckProcessor ackProcessor() {
    return ackProcessor;
  }

  @Override
  void executeStart(TftpServer server) {
    sendCurrent();
  }

}
