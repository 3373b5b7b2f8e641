/*
 * Chroot that forwards each DSL call to a ChrootExec and keeps whatever exec that call returns.
 * This lets a failed step swap in an error exec that later calls then reuse. mount() must come
 * first, because it mounts the tree and opens the exec. Any forwarding call before mount or after
 * umount throws IllegalStateException through exec(). umount() stops the exec if one exists,
 * unmounts, and clears it.
 */
package br.com.solmerix.rio.os;

import br.com.solmerix.io.ByteSource;

import java.io.IOException;

class Stage3Chroot implements Chroot {

    private final Stage3 stage3;

    /**
     * Null until mount() and again after umount(); reassigned by every forwarding call.
     */
    private ChrootExec exec;

    public Stage3Chroot(Stage3 stage3) {
        this.stage3 = stage3;
    }

    @Override
    public void emerge(String atom) {
        exec = exec().emerge(atom);
    }

    @Override
    public void emergeWebrsync() {
        exec = exec().emergeWebrsync();
    }

    @Override
    public void emergeWebrsync(String snapshot) {
        exec = exec().emergeWebrsync(snapshot);
    }

    @Override
    public FileDsl file(String path) {
        // 0644 is octal: owner read/write, group and others read-only.
        return file(path, 0644);
    }

    @Override
    public FileDsl file(String path, int mode) {
        return new FileDsl() {
            @Override
            public void write(ByteSource source) {
                // Targets the stage3 tree itself, unlike output(), which writes into the output
                // directory.
                exec = exec().fileWrite(stage3.directory(), path, mode, source);
            }
        };

    }

    @Override
    public KernelDsl kernel() {
        return new Stage3KernelDsl(this);
    }

    @Override
    public OutputDsl output(String path) {
        return output(path, 0644);
    }

    @Override
    public OutputDsl output(String path, int mode) {
        return new OutputDsl() {
            @Override
            public void write(ByteSource source) {
                exec = exec().fileWrite(stage3.output(), path, mode, source);
            }

            @Override
            public void mkdirs() {
                exec = exec().outputMkdirs(path);
            }

            @Override
            public void from(String source) {
                exec = exec().outputCopy(path, mode, source);
            }
        };
    }

    @Override
    public void mount() throws IOException, InterruptedException {
        stage3.mount();
        exec = Stage3ChrootExec.of(stage3);
    }

    @Override
    public void umount() {
        // The null check lets umount run after a failed mount, as happens in Stage3.execute's
        // finally block.
        if (exec != null) {
            exec.stop();
        }
        stage3.umount();
        exec = null;
    }

    void executeCommand(String command) {
        exec = exec().execute(command);
    }

    private ChrootExec exec() {
        if (exec == null) {
            throw new IllegalStateException("Call mount() first.");
        }
        return exec;
    }

}
