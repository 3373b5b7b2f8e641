/*
 * Holds a status, headers and body and writes them to a socket writer as an HTTP/1.1 response; a
 * staged builder sets the status first, then headers, then an optional body.
 */
package br.com.solmerix.rio.http;

import br.com.solmerix.core.util.ImmutableList;
import br.com.solmerix.io.ByteSource;

import java.io.IOException;
import java.util.List;

public class Response {

  private final StatusCode status;

  private final List<Header> headerList;

  private final MessageBody body;

  public Response(StatusCode status, List<Header> headerList,
      MessageBody body) {
    this.status = status;
    this.headerList = headerList;
    this.body = body;
  }

  public static ResponseBuilder builder() {
    return new Builder();
  }

  /**
   * Opens a writer from the socket, writes the whole response, then flushes; the writer is not
   * closed here.
   */
  public void respond(Socket socket) throws IOException {
    SocketWriter writer = socket.openWriter();

    respond(writer);

    writer.flush();
  }

  void respond(SocketWriter writer) throws IOException {
    // The status line is the fixed protocol, a space and the status text, for example "HTTP/1.1
    // 200 OK".
    writer.writeString("HTTP/1.1");
    writer.writeString(" ");
    status.writeTo(writer);

    // Each header is preceded by a line break, so nothing follows the status line when there are
    // no headers; any separation before the body is left to the body's writeTo.
    for (Header header : headerList) {
      writer.newLine();
      header.writeTo(writer);
    }

    body.writeTo(writer);
  }

  private static class Builder implements
      ResponseBuilder,
      ResponseBuilder.ResponseBuilderHeaders,
      ResponseBuilder.ResponseBuilderMessageBody {

    private StatusCode status;

    private final ImmutableList.Builder<Header> headerList = ImmutableList.builder();

    /**
     * Defaults to an empty body, so build() works when no messageBody call is made.
     */
    private MessageBody body = MessageBody.empty();

    @Override
    public Response build() {
      return new Response(
          status,
          headerList.build(),
          body
      );
    }

    @Override
    public ResponseBuilderHeaders contentLength(long size) {
      headerList.add(Header.contentLength(size));
      return this;
    }

    @Override
    public ResponseBuilderHeaders contentType(ContentType contentType) {
      headerList.add(Header.contentType(contentType));
      return this;
    }

    @Override
    public ResponseBuilderMessageBody messageBody(ByteSource source) {
      body = MessageBody.ofByteSource(source);
      return this;
    }

    @Override
    public ResponseBuilderMessageBody messageBody(String text) {
      body = MessageBody.ofString(text);
      return this;
    }

    @Override
    public ResponseBuilderHeaders sayError() {
      status = StatusCode._500_INTERNAL_SERVER_ERROR;
      return this;
    }

    @Override
    public ResponseBuilderHeaders sayNotFound() {
      status = StatusCode._404_NOT_FOUND;
      return this;
    }

    @Override
    public ResponseBuilderHeaders sayOk() {
      status = StatusCode._200_OK;
      return this;
    }

  }

}
