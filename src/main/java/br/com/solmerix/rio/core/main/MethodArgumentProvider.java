/*
 * Source of an argument's type and value, read by MethodArgumentLazy each time either is
 * requested.
 */
package br.com.solmerix.rio.core.main;

interface MethodArgumentProvider {

  Class<?> getMethodArgumentType();

  Object getMethodArgumentValue();

}
