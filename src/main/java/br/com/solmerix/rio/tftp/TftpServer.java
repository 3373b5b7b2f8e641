/*
 * Runs a TFTP server that answers read requests on one UDP port. A RRQ is decoded and reported to
 * listeners, and its bytes are fetched from the DataProvider. The file size yields an OACK, whose
 * read options split the bytes into DATA messages for a new ReadSession started against this
 * server. Each ACK goes first to listeners, then to every session in readSessionList. DATA and
 * ERROR packets are ignored.
 */
package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.udp.Packet;
import br.com.solmerix.rio.udp.Service;
import br.com.solmerix.rio.udp.UdpException;

import java.io.IOException;
import java.nio.file.NoSuchFileException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class TftpServer extends AbstractTftpService {

  private final int port;
  private final DataProvider provider;
  private final List<TftpServerListener> listenerList = new ArrayList<>(2);
  private final List<ReadSession> readSessionList = new ArrayList<>(5);

  /**
   * Only stores the values; the port is bound when service() builds the UDP service.
   */
  TftpServer(int port, DataProvider provider) {
    this.port = port;
    this.provider = provider;
  }

  /**
   * Rejects null; listeners are notified in the order added, and returning this allows chaining.
   */
  public TftpServer addListener(TftpServerListener listener) {
    Objects.requireNonNull(listener);

    listenerList.add(listener);

    return this;
  }

  @Override
  public TftpServer start() throws UdpException {
    // Narrows the return type so start can follow addListener in a chain.
    return (TftpServer) super.start();
  }

  @Override
  protected Service service() throws UdpException {
    return Service.builder()
        .forClass(getClass())
        .bindTo(port)
        .addIncomingPacketAction(this)
        .build();
  }

  void handleAckRequest(Packet packet) {
    AckMessage message = packet.decode(AckMessage::read);

    onAckRequest(message);
  }

  void handleDataRequest(Packet packet) {
    // ignore
  }

  void handleReadRequest(Packet packet) {
    ReadRequestMessage message = packet.decode(ReadRequestMessage::read);
    onReadRequest(message);

    String filename = message.filename();
    try {
      // A NoSuchFileException gets an ERROR reply to the client; any other IOException is only
      // printed, leaving the client without a reply.
      byte[] bytes = provider.open(filename);

      // The size goes into the OACK, whose options then decide how the bytes are split into DATA
      // messages.
      TftpFile file = new TftpFile(bytes.length);

      OAckMessage oackMessage = message.toOAckMessage(file);

      ReadOptions options = oackMessage.toReadOptions();

      List<DataMessage> messageList = options.toDataMessage(bytes);

      ReadSession session = ReadSession.of(packet, oackMessage, messageList);

      session.start(this);
    } catch (NoSuchFileException e) {
      try {
        ErrorMessage errorMessage = ErrorMessage.fileNotFound(filename);

        // Listeners hear of the error only after the reply is sent; a failed reply is printed and
        // never reported to them.
        packet.reply(errorMessage);

        onErrorSent(errorMessage);
      } catch (UdpException udp) {
        udp.printStackTrace();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }

  }

  void handleError(Packet packet) {

  }

  void onDataSent(DataMessage message) {
    for (TftpServerListener listener : listenerList) {
      listener.onDataSent(message);
    }
  }

  void onOAckSent(OAckMessage message) {
    for (TftpServerListener listener : listenerList) {
      listener.onOAckSent(message);
    }
  }

  /**
   * Sessions listed here are offered every ACK the server receives, not only the ones addressed to
   * them.
   */
  void register(ReadSession session) {
    readSessionList.add(session);
  }

  void unregister(ReadSession session) {
    readSessionList.remove(session);
  }

  private void onAckRequest(AckMessage message) {
    for (TftpServerListener listener : listenerList) {
      listener.onAckRequest(message);
    }

    // actions are collected first so sessions may unregister while executing
    readSessionList.stream()
        .map(s -> s.onAck(message))
        .collect(Collectors.toList())
        .forEach(action -> action.execute(this));
  }

  private void onReadRequest(ReadRequestMessage message) {
    for (TftpServerListener listener : listenerList) {
      listener.onReadRequest(message);
    }
  }

  private void onErrorSent(ErrorMessage message) {
    for (TftpServerListener listener : listenerList) {
      listener.onErrorSent(message);
    }
  }

}
