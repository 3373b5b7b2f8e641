package br.com.solmerix.rio.http;

import br.com.solmerix.io.ByteSource;

import java.io.IOException;

/**
 * The body of a response. It first ends the head (the end of the last header line and the blank
 * line), then writes its bytes.
 */
interface MessageBody extends SocketWritable {

  static MessageBody empty() {
    return ofString("");
  }

  static MessageBody ofByteSource(ByteSource source) {
    return writer -> {
      endHead(writer);
      writer.write(source);
    };
  }

  static MessageBody ofString(String text) {
    return writer -> {
      endHead(writer);
      writer.writeString(text);
    };
  }

  private static void endHead(SocketWriter writer) throws IOException {
    writer.newLine();
    writer.newLine();
  }

}
