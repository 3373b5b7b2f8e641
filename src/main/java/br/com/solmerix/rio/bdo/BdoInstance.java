/*
 * Immutable description of one database instance, with its engine, name and port, created through
 * a builder whose defaults are MySQL, the name "default" and port 3306. mysql() starts a builder,
 * and build() copies the builder's values into a new instance. toInstallOptions turns the instance
 * into options for BdoInstall with the install step switched on.
 */
package br.com.solmerix.rio.bdo;

import br.com.solmerix.way.base.io.Directory;

public class BdoInstance {

  private final BdoEngine engine;

  private final String name;

  private final int port;

  private BdoInstance(Builder builder) {
    this.engine = builder.getEngine();
    this.name = builder.getName();
    this.port = builder.getPort();
  }

  public static BuilderPojo mysql() {
    return new BuilderPojo()
        .engine(BdoEngine.MYSQL);
  }

  public BdoEngine getEngine() {
    return engine;
  }

  public String getName() {
    return name;
  }

  public int getPort() {
    return port;
  }

  /**
   * The engine sets its fields first; then the name, the port and the target's absolute path as
   * dest are copied in.
   */
  BdoInstallOptions toInstallOptions(Directory target) {
    BdoInstallOptions options = new BdoInstallOptions();

    engine.set(options);

    options.name = name;
    options.port = port;
    options.dest = target.getAbsolutePath();

    options.install = true;

    return options;
  }

  public static class BuilderPojo implements Builder {

    private BdoEngine engine = BdoEngine.MYSQL;

    private String name = "default";

    private int port = 3306;

    @Override
    public BdoInstance build() {
      return new BdoInstance(this);
    }

    public BuilderPojo engine(BdoEngine engine) {
      this.engine = engine;
      return this;
    }

    public BuilderPojo named(String name) {
      this.name = name;
      return this;
    }

    public BuilderPojo port(int port) {
      this.port = port;
      return this;
    }

    @Override
    public BdoEngine getEngine() {
      return engine;
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public int getPort() {
      return port;
    }

  }

  /**
   * Read side of a builder, so the private constructor can take its values from any
   * implementation.
   */
  interface Builder extends br.com.solmerix.way.core.lang.Builder<BdoInstance> {

    BdoEngine getEngine();

    String getName();

    int getPort();

  }

}
