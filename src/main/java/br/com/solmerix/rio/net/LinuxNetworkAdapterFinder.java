/*
 * Lists adapters on Linux by reading interface names from /proc/net/dev and each one's hardware
 * address from /sys/class/net/<name>/address. list stops on the first read failure and throws
 * RuntimeException, while named reports a failure as NetworkAdapterNotFoundException.
 */
package br.com.solmerix.rio.net;

import br.com.solmerix.core.util.ImmutableList;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LinuxNetworkAdapterFinder extends NetworkAdapterFinder {

  /**
   * Captures everything after the leading spaces up to the last colon on a line, since .* is
   * greedy; lines with no colon don't match and are skipped.
   */
  private static final Pattern DEV = Pattern.compile("^ *(.*):");

  @Override
  public List<NetworkAdapter> list() {
    ImmutableList.Builder<NetworkAdapter> list = ImmutableList.builder();

    try (BufferedReader reader = buffer("/proc/net/dev")) {
      String line = null;

      while ((line = reader.readLine()) != null) {
        Matcher m = DEV.matcher(line);

        if (m.find()) {
          String name = m.group(1);
          list.add(toNetworkAdapter(name));
        }
      }
    } catch (FileNotFoundException e) {
      throw new RuntimeException(e);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }

    return list.build();
  }

  @Override
  public NetworkAdapter named(String name) throws NetworkAdapterNotFoundException {
    try (BufferedReader reader = buffer("/sys/class/net/" + name + "/address")) {
      // Only the first line of the address file is parsed, as colon-separated hex.
      return new SimpleNetworkAdapter(name, HardwareAddress.fromString(reader.readLine()));
    } catch (IOException e) {
      throw NetworkAdapterNotFoundException.notFound(name, e);
    }
  }

  private BufferedReader buffer(String fileName) throws FileNotFoundException {
    // The caller closes the returned reader, which also closes this FileReader.
    FileReader in = new FileReader(fileName);
    return new BufferedReader(in);
  }

  private NetworkAdapter toNetworkAdapter(String name) throws FileNotFoundException, IOException {
    try (BufferedReader reader = buffer("/sys/class/net/" + name + "/address")) {
      return new SimpleNetworkAdapter(name, HardwareAddress.fromString(reader.readLine()));
    }
  }

}
