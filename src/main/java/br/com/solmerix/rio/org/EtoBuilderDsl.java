/*
 * Stage interfaces whose return types allow only hwAddress, then ipAddress, then build, in that
 * order.
 */
package br.com.solmerix.rio.org;

import br.com.solmerix.rio.net.HardwareAddress;
import br.com.solmerix.rio.net.IpAddress;

interface EtoBuilderDsl {

  interface EtoBuilderDslHwAddress {

    EtoBuilderDslIpAddress ipAddress(IpAddress ipAddress);

  }

  interface EtoBuilderDslIpAddress {

    Eto build();

  }

  EtoBuilderDslHwAddress hwAddress(HardwareAddress hwAddress);

}
