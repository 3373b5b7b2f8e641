/*
 * Abstract type whose subclasses supply a name (used for lookup), a hardware address and an IP
 * address.
 */
package br.com.solmerix.rio.org;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;

public abstract class Eto {

  protected Eto() {}

  public abstract String name();

  public abstract HardwareAddress hwAddress();

  public abstract IpAddress ipAddress();

}
