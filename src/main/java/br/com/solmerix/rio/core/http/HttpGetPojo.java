/*
 * Holds the URL for both HttpGet stages in one object: url rejects null and returns this; url()
 * stays null until it is called.
 */
package br.com.solmerix.rio.core.http;

/**
 * GET Method.
 *
 */
abstract class HttpGetPojo implements HttpGet, HttpGet.HttpGetUrl {
  
  private String url;
  
  @Override
  public HttpGetUrl url(String url) {
    if (url == null) {
      throw new NullPointerException();
    }
    
    this.url = url;
    
    return this;
  }
  
  String url() {
    return url;
  }

}
