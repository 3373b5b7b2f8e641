/*
 * Enum singleton that wraps an SLF4J logger for info and error messages.
 */
package br.com.solmerix.rio.core.main;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum RioRaw {
  
  INSTANCE;
  
  private final Logger logger = LoggerFactory.getLogger(RioRaw.class);

  public void info(String msg) {
    logger.info(msg);
  }

  public void info(String format, Object... args) {
    // Formatting happens before logging, so a malformed format string throws instead of being
    // logged.
    String msg = String.format(format, args);
    logger.info(msg);
  }

  public void error(String msg, Exception e) {
    logger.error(msg, e);
  }
}
