/*
 * Entry point and component lookup for the interpreter. main reads one command-line argument as
 * either a file path or inline script text. It builds a Guice injector, compiles the source into a
 * Script and evaluates it. Instances use their injector to hand out RioComponent objects, either
 * directly or wrapped as references.
 */
package br.com.solmerix.rio.core.main;

import br.com.solmerix.rio.RioComponent;
import br.com.solmerix.way.core.testing.Testable;

import com.google.inject.Guice;
import com.google.inject.ImplementedBy;
import com.google.inject.Injector;
import com.google.inject.Stage;

@ImplementedBy(RioGuice.class)
public abstract class Rio implements Testable<Rio> {

  abstract Injector injector();

  Rio() {}

  public static void main(String[] args) {
    // Any argument count other than exactly one makes main return without doing anything.
    if (args.length != 1) {
      return;
    }
    String text = args[0];

    Source source = Source.parse(text);

    // In the PRODUCTION stage, Guice creates singleton bindings eagerly when the injector is
    // built.
    Injector injector = Guice.createInjector(Stage.PRODUCTION, new RioModule());
    Compiler compiler = injector.getInstance(Compiler.class);
    Script script = compiler.compile(source);
    script.eval();
  }

  public <T extends RioComponent> T getInstance(Class<T> type) {
    return injector().getInstance(type);
  }

  public <T extends RioComponent> Reference getReference(Class<T> type) {
    T instance = injector().getInstance(type);
    // Wraps the injected component so scripts can call methods on it as an object reference.
    return Reference.object(instance);
  }

  @Override
  public boolean isEqual(Rio o) {
    return true;
  }

  public void info(String msg) {
    RioRaw.INSTANCE.info(msg);
  }

}
