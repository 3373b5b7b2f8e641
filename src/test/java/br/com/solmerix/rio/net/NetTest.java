/*
 * Checks IPv4 and hardware addresses: parsing, formatting, equality and a write-then-read through
 * a buffer. It also looks up network adapters by name, and checks the inputs that are refused.
 */
package br.com.solmerix.rio.net;

import static org.hamcrest.MatcherAssert.assertThat;
import static org.hamcrest.Matchers.equalTo;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

import org.testng.annotations.Test;

public class NetTest {

  @Test
  public void addressesParseFormatAndRoundTripThroughABuffer() {
    IpAddress ip = IpAddress.fromString("192.168.0.255");
    HardwareAddress mac = HardwareAddress.fromString("aa:0b:cc:dd:ee:ff");

    assertThat(ip.toString(), equalTo("192.168.0.255"));
    assertThat(ip, equalTo(IpAddress.of(192, 168, 0, 255)));
    // Formatting keeps the leading zero of 0b, giving two lowercase hex digits per byte.
    assertThat(mac.toString(), equalTo("aa:0b:cc:dd:ee:ff"));
    assertThat(mac.length(), equalTo(6));

    ByteBuffer buffer = new Buffer().write(ip).write(mac).toByteBuffer();
    // The reads take the values back from the same buffer in the order written, ip then mac.
    assertThat(IpAddress.read(buffer), equalTo(ip));
    assertThat(HardwareAddress.read(buffer), equalTo(mac));
  }

  @Test(expectedExceptions = IllegalArgumentException.class)
  public void anIpAddressNeedsFourParts() {
    IpAddress.fromString("10.0.1");
  }

  @Test(expectedExceptions = IllegalArgumentException.class)
  public void anIpv6AddressIsRefused() throws UnknownHostException {
    // Only IPv4 is taken, so the loopback ::1 is refused.
    IpAddress.of(InetAddress.getByName("::1"));
  }

  @Test
  public void loopbackAdapterHasItsIpv4Address() throws NetException {
    ConfiguredNetworkAdapter lo = ConfiguredNetworkAdapter.named("lo");

    assertThat(lo.name(), equalTo("lo"));
    assertThat(lo.ipAddress(), equalTo(IpAddress.of(127, 0, 0, 1)));
  }

  @Test(expectedExceptions = NetworkAdapterNotFoundException.class,
      expectedExceptionsMessageRegExp = "Not found nosuch0")
  public void unknownAdapterIsNotFound() throws NetException {
    ConfiguredNetworkAdapter.named("nosuch0");
  }

}
