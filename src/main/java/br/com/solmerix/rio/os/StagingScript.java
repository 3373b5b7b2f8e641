/*
 * Callback that Stage3.execute gives a mounted Chroot; its calls run inside that chroot before it
 * is unmounted.
 */
package br.com.solmerix.rio.os;

public interface StagingScript {

    void execute(Chroot chroot);

}
