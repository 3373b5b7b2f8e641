/*
 * Supported HTTP methods. read maps the next token from the socket to a constant by exact,
 * case-sensitive name, so "get" or "POST" throws a 400 exception.
 */
package br.com.solmerix.rio.http;

import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public enum Method {
  
  GET,
  
  HEAD;
  
  /**
   * Built once from values(), so adding a constant makes it readable with no other change.
   */
  private static final Map<String, Method> MAP = Stream.
      of(values()).
      collect(Collectors.toMap(Method::name, Function.identity()));

  static Method read(SocketReader reader) throws Code400BadRequestException {
    String name = reader.readString();
    
    if (!MAP.containsKey(name)) {
      throw Code400BadRequestException.invalidMethod(name);
    }
    
    return MAP.get(name);
  }
  
  /**
   * Formats a request line prefix, e.g. GET with "/x" gives "GET /x".
   */
  String toString(String resourceName) {
    return this.name() + " " + resourceName;
  }

}
