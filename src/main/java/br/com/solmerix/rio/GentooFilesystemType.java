/*
 * Per-type strategy that prepares a device through the command's helpers: EXT2 and EXT4 format it
 * with the matching mkfs tool.
 */
package br.com.solmerix.rio;

enum GentooFilesystemType {

  EXT2 {
    @Override
    void exec(AbstractRioCommand<?> command, String device) {
      command.mk2fs(device);
    }
  }, 
  
  EXT4 {
    @Override
    void exec(AbstractRioCommand<?> command, String device) {
      command.mk4fs(device);
    }
  }, 
  
  /**
   * Swap is formatted and then enabled, in that order, because swapon needs a device already set
   * up by mkswap.
   */
  SWAP {
    @Override
    void exec(AbstractRioCommand<?> command, String device) {
      command.mkswap(device);
      command.swapon(device);
    }
  };

  abstract void exec(AbstractRioCommand<?> command, String device);
  
}
