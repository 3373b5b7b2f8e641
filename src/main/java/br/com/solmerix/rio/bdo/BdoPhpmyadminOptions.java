/*
 * Options holder for the phpmyadmin command, which declares no command line parameters.
 */
package br.com.solmerix.rio.bdo;

import com.beust.jcommander.Parameters;

@Parameters
class BdoPhpmyadminOptions {

}
