/*
 * Lists the database engines known to the installer; MYSQL is the only constant.
 */
package br.com.solmerix.rio.bdo.install;

enum BdoEngine {

  MYSQL;

}
