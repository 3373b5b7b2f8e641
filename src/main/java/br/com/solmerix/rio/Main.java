/*
 * Starts a boot server from a fixed configuration file. It returns early if the file is missing,
 * then builds the server with two mirrors, DHCP and adapter eth1, configures it from the file,
 * starts and initialises it, and registers a hook that stops it when the JVM shuts down.
 */
package br.com.solmerix.rio;

import br.com.solmerix.io.File;
import br.com.solmerix.rio.boot.BootServer;
import br.com.solmerix.rio.boot.BootServerBuilder;
import br.com.solmerix.rio.net.ConfiguredNetworkAdapter;
import br.com.solmerix.rio.net.NetException;

import java.io.IOException;

public class Main {

  private Main() {
  }

  public static void main(String[] args) {
    File config = File.of(new java.io.File("/etc/rio/configuration.xlsx"));

    // A missing file ends main before any server is built.
    if (!config.exists()) {
      System.err.println("Could not find configuration file at /etc/rio/configuration.xlsx");
      return;
    }

    try {
      BootServer boot = new BootServerBuilder(3001)
          .addMirror("http://mirror.example/gentoo/")
          .addMirror("http://gentoo.c3sl.ufpr.br/")
          .dhcp()
          .bindTo(ConfiguredNetworkAdapter.named("eth1"))
          .done()
          .build();
      
      boot.configure(config);

      boot.start()
          .init();
      
      // The hook is registered only after start and init return without throwing.
      ShutdownHook hook = new ShutdownHook(boot);
      Runtime.getRuntime()
          .addShutdownHook(hook);
    } catch (NetException e) {
      throw new RuntimeException(e);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  private static class ShutdownHook extends Thread {

    private final BootServer boot;

    public ShutdownHook(BootServer boot) {
      this.boot = boot;
    }

    @Override
    public void run() {
      // Runs on the JVM's shutdown thread.
      boot.stop();
    }

  }

}
