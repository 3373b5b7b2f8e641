/*
 * ChrootExec backed by one root shell started with sudo chroot in the tree. ChrootProcess sends
 * commands to it as text, while file writes go through Stage3 on the host side. Every method
 * returns the exec to use next: this on success, or an ErrorChrootExec when starting the shell or
 * writing a file fails. Shell commands always return this, and their outcome is not checked here.
 */
package br.com.solmerix.rio.os;

import br.com.solmerix.io.ByteSource;
import br.com.solmerix.io.Directory;

import java.io.IOException;

class Stage3ChrootExec implements ChrootExec {

    private final Stage3 stage3;

    private final ChrootProcess process;

    private Stage3ChrootExec(
            Stage3 stage3,
            ChrootProcess process) {
        this.stage3 = stage3;
        this.process = process;
    }

    public static ChrootExec of(Stage3 stage3) {
        try {

            // stderr is inherited, so shell errors appear on this JVM's stderr. stdout stays a
            // pipe for ChrootProcess to read.
            Process process = new ProcessBuilder("sudo", "chroot", stage3.absolutePath(), "/bin/bash")
                    .directory(stage3.directory().toFile())
                    .redirectError(ProcessBuilder.Redirect.INHERIT)
                    .start();

            ChrootProcess chroot = new ChrootProcess(process);
            chroot.start();

            return new Stage3ChrootExec(stage3, chroot);

        } catch (IOException e) {
            // A failed start gives an error exec instead of throwing, so Stage3Chroot.mount always
            // ends with a non-null exec.
            return new ErrorChrootExec(e);
        }
    }

    @Override
    public ChrootExec fileWrite(Directory directory, String path, int mode, ByteSource source) {
        try {
            stage3.writeFile(directory, path, mode, source);
            return this;
        } catch (IOException | InterruptedException e) {
            // The error exec takes this one's place and can't stop the shell, so it stops here.
            process.stop();
            return new ErrorChrootExec(e);
        }
    }

    @Override
    public ChrootExec emerge(String atom) {
        process.execute("emerge " + atom);
        return this;
    }

    @Override
    public ChrootExec emergeWebrsync() {
        process.execute("emerge-webrsync");
        return this;
    }

    @Override
    public ChrootExec emergeWebrsync(String snapshot) {
        process.execute("emerge-webrsync --revert=" + snapshot);
        return this;
    }

    @Override
    public ChrootExec execute(String command) {
        process.execute(command);
        return this;
    }

    @Override
    public ChrootExec outputCopy(String path, int mode, String source) {
        // Runs inside the chroot, where the output directory is bound at /output. path is appended
        // with no slash, so it must start with one: path /a.txt gives cp source /output/a.txt.
        process.execute("cp "
                + source
                + " "
                + "/output"
                + path);
        return this;
    }

    @Override
    public ChrootExec outputMkdirs(String path) {
        // Here a slash is inserted, so path is relative; mkdir -p also succeeds when the directory
        // already exists.
        process.execute("mkdir -p /output/" + path);
        return this;
    }

    @Override
    public void stop() {
        process.stop();
    }

    String readOutput() {
        return process.readOutput();
    }

}
