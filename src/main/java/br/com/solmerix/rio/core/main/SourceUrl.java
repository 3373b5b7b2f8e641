/*
 * Abstract Source that adds a URL accessor.
 */
package br.com.solmerix.rio.core.main;

import java.net.URL;

abstract class SourceUrl extends Source {

  abstract URL url();

}
