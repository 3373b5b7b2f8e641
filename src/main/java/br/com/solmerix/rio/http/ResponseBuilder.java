/*
 * Staged builder contract: a say method sets the status and returns the header stage, which can
 * add headers, set a body or build; after a body only build remains.
 */
package br.com.solmerix.rio.http;

import br.com.solmerix.io.ByteSource;

public interface ResponseBuilder {

  ResponseBuilderHeaders sayError();

  ResponseBuilderHeaders sayNotFound();

  ResponseBuilderHeaders sayOk();

  public interface ResponseBuilderMessageBody extends CanBuild<Response> {
  }

  interface ResponseBuilderHeaders extends CanBuild<Response>, CanMessageBody {

    ResponseBuilderHeaders contentLength(long size);

    ResponseBuilderHeaders contentType(ContentType contentType);

  }

  interface CanMessageBody {

    ResponseBuilderMessageBody messageBody(ByteSource source);

    ResponseBuilderMessageBody messageBody(String text);

  }

}
