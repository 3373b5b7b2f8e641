/*
 * Stand-in for the maker's br.com.solmerix.way.etc.AbstractEtcModule (not available): a Guice
 * module registering, for each etc model type, the folder of its file and its loader.
 */
package br.com.solmerix.way.etc;

import br.com.solmerix.way.base.io.Directory;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.Multibinder;

public abstract class AbstractEtcModule extends AbstractModule {

  @Override
  protected final void configure() {
    configureEtc();
  }

  protected abstract void configureEtc();

  protected <T> EtcAt<T> etc(Class<T> type) {
    return new EtcAt<>(type);
  }

  public class EtcAt<T> {

    private final Class<T> type;

    private EtcAt(Class<T> type) {
      this.type = type;
    }

    public EtcLoad<T> atDir(Directory dir) {
      return new EtcLoad<>(type, dir);
    }

  }

  public class EtcLoad<T> {

    private final Class<T> type;

    private final Directory dir;

    private EtcLoad(Class<T> type, Directory dir) {
      this.type = type;
      this.dir = dir;
    }

    public void loadWith(EtcLoader<T> loader) {
      Multibinder.newSetBinder(binder(), EtcFile.class).addBinding()
          .toInstance(new EtcFile(type, dir, loader));
    }

  }

}
