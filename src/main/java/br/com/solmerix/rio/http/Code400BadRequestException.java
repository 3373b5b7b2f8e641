package br.com.solmerix.rio.http;

/**
 * The request line could not be read as a request this server knows.
 */
class Code400BadRequestException extends HttpException {

  private static final long serialVersionUID = 1L;

  private Code400BadRequestException(String message) {
    super(message);
  }

  static Code400BadRequestException invalidMethod(String name) {
    return new Code400BadRequestException("Invalid method: " + name);
  }

}
