package br.com.solmerix.rio.http;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * The listening server socket on a port; accept waits for the next connection.
 */
class Channel {

  private final ServerSocket serverSocket;

  private Channel(ServerSocket serverSocket) {
    this.serverSocket = serverSocket;
  }

  static Channel get(int port) throws IOException {
    return new Channel(new ServerSocket(port));
  }

  Socket accept() throws IOException {
    return new TcpSocket(serverSocket.accept());
  }

  void close() throws IOException {
    serverSocket.close();
  }

}
