package br.com.solmerix.rio.tftp;

/**
 * A {@code TftpServerListener} can be used for monitoring a TFTP service.
 */
public interface TftpServerListener {

  /**
   * Notify that the given DATA message was sent to client.
   *
   * @param message
   *        the message sent
   */
  default void onDataSent(DataMessage message) {}

  /**
   * Notify that a RRQ message was received from the client.
   *
   * @param message
   *        the message received
   */
  default void onReadRequest(ReadRequestMessage message) {}

  /**
   * Notify that given OACK message was sent to client.
   *
   * @param message
   *        the message sent
   */
  default void onOAckSent(OAckMessage message) {}

  /**
   * Notify that a ACK message was received from the client.
   *
   * @param message
   *        the message received
   */
  default void onAckRequest(AckMessage message) {}

  /**
   * Notify that the given ERROR message was sent to client.
   *
   * @param message
   *        the message sent
   */
  default void onErrorSent(ErrorMessage message) {}

}
