/*
 * Base for an unpacked stage3 root tree that runs fixed sudo shell scripts against it. Before each
 * run it fills $target and the other placeholders from the subclass's directory() and output().
 * execute wraps a StagingScript between mounting and unmounting a chroot over the tree, and
 * cleanup() deletes the tree. In cleanup and umount, I/O and interrupt failures go to the line
 * listener as messages instead of escaping, while mount failures are thrown. Files are first
 * written to a random name under the tree's tmp directory, then moved into place as root with the
 * requested mode.
 */
package br.com.solmerix.rio.os;

import br.com.solmerix.io.ByteSource;
import br.com.solmerix.io.Directory;
import br.com.solmerix.io.File;

import java.io.IOException;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

abstract class Stage3 {

    /**
     * --one-file-system keeps rm from crossing into filesystems mounted below the tree, such as
     * the proc, sys and dev mounts that MOUNT sets up.
     */
    private final static Script CLEANUP = new ScriptBuilder()
            .addStatement("sudo rm -rf --one-file-system $target")
            .build();

    private final static Script COPY_FILE = new ScriptBuilder()
            .addStatement("sudo cp $source $target")
            .build();

    /**
     * Readies the tree for chroot. It copies the host resolver file, following symlinks (-L), and
     * mounts proc. It recursively binds /sys and /dev and marks them rslave so mount changes made
     * inside don't propagate back to the host. Last, it binds the output directory at /output.
     */
    private final static Script MOUNT = new ScriptBuilder()
            .addStatement("sudo cp -L /etc/resolv.conf $target/etc/")
            .addStatement("sudo mount -t proc proc $target/proc")
            .addStatement("sudo mount --rbind /sys $target/sys")
            .addStatement("sudo mount --make-rslave $target/sys")
            .addStatement("sudo mount --rbind /dev $target/dev")
            .addStatement("sudo mount --make-rslave $target/dev")
            .addStatement("sudo mkdir -p $target/output")
            .addStatement("sudo mount --bind $output $target/output")
            .build();

    /**
     * Recursive lazy unmount in the reverse order of MOUNT; -l detaches busy mounts instead of
     * failing on them.
     */
    private final static Script UMOUNT = new ScriptBuilder()
            .addStatement("sudo umount -R -l $target/output $target/dev $target/sys $target/proc")
            .build();

    /**
     * Moves the already written temp file to directory/path, then sets root ownership and the
     * mode; $octal takes the string built by OsUtil.printOctal.
     */
    private final static Script WRITE_FILE = new ScriptBuilder()
            .addStatement("sudo mv $filename $target/$path")
            .addStatement("sudo chown root. $target/$path")
            .addStatement("sudo chmod $octal $target/$path")
            .build();

    /**
     * Starts as a no-op listener so onLine and the error paths need no null check; redirectOutput
     * replaces it.
     */
    private LineListener lineListener = NoopLineListener.INSTANCE;

    public Stage3() {
    }

    public void cleanup() {
        try {
            CLEANUP.execution()
                    .set("target", directory().getAbsolutePath())
                    .execute();
        } catch (IOException | InterruptedException e) {
            lineListener.onLine(e.getMessage());
        }
    }

    /**
     * Mounts through a fresh Stage3Chroot and runs the script. It unmounts in finally even when
     * mount failed part way. Checked failures are rethrown unchecked, and this is returned so
     * cleanup() can be chained.
     */
    public Stage3 execute(StagingScript script) {
        Chroot chroot = new Stage3Chroot(this);

        try {
            chroot.mount();
            script.execute(chroot);
        } catch (IOException | InterruptedException e) {
            throw new RuntimeException(e);
        } finally {
            chroot.umount();
        }

        return this;
    }

    /**
     * Unlike umount and cleanup, failures here are thrown to the caller, so execute skips running
     * the script.
     */
    public void mount() throws IOException, InterruptedException {
        MOUNT.execution()
                .set("target", directory().getAbsolutePath())
                .set("output", output().getAbsolutePath())
                .execute();
    }

    public void onLine(String line) {
        lineListener.onLine(line);
    }

    /**
     * Rejects null so lineListener is always callable; returns this for chaining.
     */
    public Stage3 redirectOutput(LineListener listener) {
        lineListener = Objects.requireNonNull(listener);
        return this;
    }

    public void umount() {
        try {
            UMOUNT.execution()
                    .set("target", directory().getAbsolutePath())
                    .execute();
        } catch (IOException | InterruptedException e) {
            lineListener.onLine(e.getMessage());
        }
    }

    final String absolutePath() {
        return directory().getAbsolutePath();
    }

    /**
     * source is relative to the tree root and resolved through directory().fileAt; target can be
     * any File, and the copy runs under sudo.
     */
    final void copyFile(String source, File target) throws IOException, InterruptedException {
        COPY_FILE.execution()
                .set("source", directory().fileAt(source).toFile().getAbsolutePath())
                .set("target", target.toFile().getAbsolutePath())
                .execute();
    }

    abstract ExecutorService executor();

    /**
     * Random UUID names, e.g. tmp/<uuid>, keep concurrent writes in the same tree from picking the
     * same temp name.
     */
    final File createTempFile() {
        UUID uuid = UUID.randomUUID();
        return directory()
                .dirAt("tmp")
                .fileAt(uuid.toString());
    }

    abstract Directory directory();

    final File fileAt(String child) {
        return directory().fileAt(child);
    }

    final void mkdirs(Directory directory, String path, int mode) {
    }

    /**
     * The content is written without sudo to a temp file inside the tree, and only the move, chown
     * and chmod run as root. path is appended after a slash, so it is relative to directory:
     * directory /x with path etc/hosts ends at /x/etc/hosts.
     */
    final void writeFile(Directory directory, String path, int octal, ByteSource source)
            throws IOException, InterruptedException {
        File target = createTempFile();
        target.write(source);
        WRITE_FILE.execution()
                .set("filename", target.toFile().getAbsolutePath())
                .set("target", directory.getAbsolutePath())
                .set("path", path)
                .set("octal", OsUtil.printOctal(octal))
                .execute();
    }

    abstract Directory output();

}
