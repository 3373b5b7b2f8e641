/*
 * Emerges grub2 inside the chroot and, only when a PXE name is set, also creates a network boot
 * directory for it. The PXE steps are templates where '@' is replaced by the name.
 */
package br.com.solmerix.rio;

import br.com.solmerix.way.base.io.Directory;

import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;

import java.util.List;

class GentooPrepareCommandGrub extends AbstractGentooPrepareCommand {

  public GentooPrepareCommandGrub(GentooPrepare installer) {
    super(installer);
  }

  @Override
  void execute() {
    Directory mountDir = pojo.getMountDir();

    List<String> pxecmd = ImmutableList.<String>builder()
        .add("cd /")
        .add("grub2-mknetdir --net-directory=./ --subdir=/@/boot/grub")
        .add("tar cvf - -C /@ boot | tar xf - ")
        .build();

    // Example: with PXE name "node1" the second line becomes "grub2-mknetdir --net-directory=./
    // --subdir=/node1/boot/grub".
    pxecmd = FluentIterable
        .from(pxecmd)
        .transform(new ToPxe())
        .toList();

    boolean pxe = pojo.isPxe();

    infoAction("grub");
    info("Emerging grub2.");

    chrootAt(mountDir)
        .add("source /etc/profile").add("export PS1=\"(chroot) $PS1\"")
        .add("export DONT_MOUNT_BOOT=\"true\"")
        .add("emerge -vu sys-boot/grub")

        .addAllIf(pxecmd)
        .isTrue(pxe)

        .exec();
  }

  private class ToPxe implements Function<String, String> {

    private final String pxe;

    /**
     * The name is read once when the function is built; replaceAll treats it as a regex
     * replacement, so backslashes and dollar signs in it are handled specially.
     */
    public ToPxe() {
      this.pxe = pojo.getPxe();
    }

    @Override
    public String apply(String input) {
      return input.replaceAll("@", pxe);
    }

  }

}
