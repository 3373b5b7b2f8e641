package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.udp.Packet;
import br.com.solmerix.rio.udp.UdpException;

import java.util.List;

/**
 * One file sent to the client of a read request, block by block, each after the ACK of the one
 * before.
 */
abstract class ReadSession {

  private final Packet packet;

  private final List<DataMessage> dataList;

  private TftpServer server;

  ReadSession(Packet packet, List<DataMessage> dataList) {
    this.packet = packet;
    this.dataList = dataList;
  }

  /**
   * With options acknowledged, the OACK goes first and the client's ACK of block 0 starts the
   * data.
   */
  static ReadSession of(Packet packet, OAckMessage oackMessage, List<DataMessage> dataList) {
    if (oackMessage.isEmpty()) {
      return new OptionsLessReadSession(packet, dataList);
    }
    return new OAckReadSession(packet, oackMessage, dataList);
  }

  void start(TftpServer server) {
    this.server = server;
    ackProcessor().addAll(dataList);
    server.register(this);
    executeStart(server);
  }

  Action onAck(AckMessage message) {
    return ackProcessor().onAck(this, message);
  }

  abstract AckProcessor ackProcessor();

  abstract void executeStart(TftpServer server);

  /**
   * Sends the first block not yet acknowledged.
   */
  void sendCurrent() {
    DataMessage message = ackProcessor().current();
    reply(message);
    server.onDataSent(message);
  }

  /**
   * A failed send is only printed: the client asks again.
   */
  void reply(br.com.solmerix.rio.udp.Message message) {
    try {
      packet.reply(message);
    } catch (UdpException e) {
      e.printStackTrace();
    }
  }

  interface Action {

    void execute(TftpServer server);

  }

  private static class OAckReadSession extends ReadSession {

    private final AckProcessor ackProcessor = new AckProcessor();

    private final OAckMessage oackMessage;

    OAckReadSession(Packet packet, OAckMessage oackMessage, List<DataMessage> dataList) {
      super(packet, dataList);
      this.oackMessage = oackMessage;
    }

    @Override
    AckProcessor ackProcessor() {
      return ackProcessor;
    }

    @Override
    void executeStart(TftpServer server) {
      reply(oackMessage);
      server.onOAckSent(oackMessage);
    }

  }

}
