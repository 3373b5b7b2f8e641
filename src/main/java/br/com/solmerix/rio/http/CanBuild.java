/*
 * Final step of a fluent builder that produces the built value; HttpServerBuilderDsl extends it
 * for HttpServer.
 */
package br.com.solmerix.rio.http;

interface CanBuild<T> {

  T build();

}
