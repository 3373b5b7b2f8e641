package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.net.NetShort;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The blocks of a session not yet acknowledged, in order. Each ACK drops the blocks it
 * acknowledges and sends the next; once none is left the session ends.
 */
class AckProcessor {

  private final Map<NetShort, DataMessage> messageMap = new LinkedHashMap<>();

  void addAll(List<DataMessage> dataList) {
    for (DataMessage message : dataList) {
      messageMap.put(message.blockNumber(), message);
    }
  }

  DataMessage current() {
    return messageMap.values().iterator().next();
  }

  ReadSession.Action onAck(ReadSession session, AckMessage message) {
    message.ack(messageMap);

    if (messageMap.isEmpty()) {
      return server -> server.unregister(session);
    }
    return server -> session.sendCurrent();
  }

}
