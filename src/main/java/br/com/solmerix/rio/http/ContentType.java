/*
 * Content type value that is written to the socket as its plain string. resolve picks a type from
 * a file name's extension, and falls back to application/octet-stream. Equality and hashing go by
 * the string alone.
 */
package br.com.solmerix.rio.http;

import br.com.solmerix.core.util.ImmutableMap;
import br.com.solmerix.io.File;

import java.io.IOException;
import java.util.Map;

public class ContentType implements SocketWritable {
  
  private static final ContentType APPLICATION_OCTET_STREAM = new ContentType("application/octet-stream");
  private static final ContentType TEXT_HTML = new ContentType("text/html");
  private static final ContentType TEXT_PLAIN = new ContentType("text/plain");
  
  /**
   * Keys are lowercase because resolve lowercases the extension before the lookup.
   */
  private static final Map<String, ContentType> EXT_MAP = ImmutableMap.
      <String, ContentType> builder().
      put("html", TEXT_HTML).
      put("txt", TEXT_PLAIN).
      build();

  private final String value;
  
  private ContentType(String value) {
    this.value = value;
  }

  public static ContentType applicationOctetStream() {
    return APPLICATION_OCTET_STREAM;
  }
  
  public static ContentType resolve(File file) {
    String filename = file.toString();
    
    // The last dot is used, so "archive.tar.gz" yields "gz", which is not in the map, and the
    // result is octet-stream. A name with no dot also yields octet-stream.
    int lastDot = filename.lastIndexOf('.');
    
    if (lastDot == -1) {
      return APPLICATION_OCTET_STREAM;
    }
    
    // Lowercasing lets "INDEX.HTML" resolve to text/html as well as "index.html".
    String extension = filename.substring(lastDot + 1).toLowerCase();
    
    if (!EXT_MAP.containsKey(extension)) {
      return APPLICATION_OCTET_STREAM;
    } else {
      return EXT_MAP.get(extension);
    }
  }

  public static ContentType textHtml() {
    return TEXT_HTML;
  }

  public static ContentType textPlain() {
    return TEXT_PLAIN;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ContentType)) {
      return false;
    }
    ContentType that = (ContentType) obj;
    return this.value.equals(that.value);
  }
  
  @Override
  public int hashCode() {
    return value.hashCode();
  }
  
  @Override
  public String toString() {
    return value;
  }

  @Override
  public void writeTo(SocketWriter writer) throws IOException {
    writer.writeString(value);
  }
  
}
