/*
 * A network interface, seen through its name and hardware address.
 */
package br.com.solmerix.rio.net;

public interface NetworkAdapter {

  String name();

  HardwareAddress hardwareAddress();

}
