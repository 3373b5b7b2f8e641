/*
 * Stage3 over an extracted tree in a given directory. It takes its executor and output directory
 * from the owning StagingServer, so every tree of one server shares the pool and writes to the
 * same output location.
 */
package br.com.solmerix.rio.os;

import br.com.solmerix.io.ByteSource;
import br.com.solmerix.io.Directory;

import java.io.IOException;
import java.util.concurrent.ExecutorService;

class StagingStage3 extends Stage3 {

    private final StagingServer staging;

    private final Directory directory;

    StagingStage3(
            StagingServer staging,
            Directory directory) {
        this.staging = staging;
        this.directory = directory;
    }

    @Override
    ExecutorService executor() {
        return staging.executor();
    }

    @Override
    Directory directory() {
        return directory;
    }

    @Override
    Directory output() {
        return staging.io().output();
    }

    /**
     * Overload that writes into this tree's own root, with path relative to it.
     */
    void writeFile(String path, int octal, ByteSource source) throws IOException, InterruptedException {
        writeFile(directory, path, octal, source);
    }

}
