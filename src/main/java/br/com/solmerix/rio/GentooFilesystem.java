/*
 * Pairs a device with a filesystem type; exec lets the type run the matching format command on
 * that device.
 */
package br.com.solmerix.rio;

class GentooFilesystem {

  private final String dev;

  private final GentooFilesystemType type;

  public GentooFilesystem(String dev, GentooFilesystemType type) {
    this.dev = dev;
    this.type = type;
  }

  public void exec(AbstractRioCommand<?> command) {
    type.exec(command, dev);
  }

}
