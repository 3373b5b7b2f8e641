/*
 * Runs StagingScripts against freshly extracted amd64 stage3 trees, either on the caller's thread
 * or on a fixed pool sized to the processor count. Each run downloads or reuses the cached tarball
 * and extracts it into a new temp directory. It then runs the script in a chroot and deletes the
 * tree. start() starts the mirror; stop() stops it and shuts the pool down, which lets already
 * submitted runs finish.
 */
package br.com.solmerix.rio.os;

import br.com.solmerix.io.Url;
import br.com.solmerix.rio.org.RioIo;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class StagingServer {

    private final RioIo io;

    private final Mirror mirror;

    private final ExecutorService executor;

    StagingServer(RioIo io, Mirror mirror) {
        this.io = io;
        this.mirror = mirror;
        this.executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    }

    public void execute(StagingScript script) {
        Stage3 stage3 = amd64().stage3();
        stage3
                .execute(script)
                .cleanup();
    }

    /**
     * Failures, rethrown unchecked by Stage3.execute, surface from the Future's get() as an
     * ExecutionException.
     */
    public Future<?> executeAsync(StagingScript script) {
        return executor.submit(() -> {
            execute(script);
        });
    }

    public boolean outputExists(String filename) {
        return io
                .output()
                .nodeAt(filename)
                .exists();
    }

    public StagingServer start() {
        mirror.start();
        return this;
    }

    public void stop() {
        mirror.stop();
        executor.shutdown();
    }

    //
    // Package
    //

    Arch amd64() {
        Stage3Wget stage3Wget
                = new Stage3Wget(this, "/releases/amd64/autobuilds", "/releases/amd64/autobuilds/latest-stage3-amd64.txt");

        return new Arch(stage3Wget);
    }

    ExecutorService executor() {
        return executor;
    }

    RioIo io() {
        return io;
    }

    /**
     * Mirror URLs for a path; Stage3Wget tries them in the returned order.
     */
    List<Url> urlList(String path) {
        return mirror.urlList(path);
    }

}
