/*
 * Gathers a port, mirror specs and an optional RioIo, then builds a Mirror and a StagingServer
 * that share the same RioIo. io defaults to RioIo.standard().
 */
package br.com.solmerix.rio.os;

import br.com.solmerix.rio.org.RioIo;

public class StagingServerBuilder {

    private final int port;

    private final MirrorList.Builder mirrorList = MirrorList.builder();

    private RioIo io = RioIo.standard();

    public StagingServerBuilder(int port) {
        this.port = port;
    }

    /**
     * Each call builds a new Mirror from the current mirrorList, so repeated builds give
     * independent servers.
     */
    public StagingServer build() {
        Mirror mirror = new Mirror(port, io, mirrorList.build());
        return new StagingServer(io, mirror);
    }

    public StagingServerBuilder addMirror(String spec) {
        mirrorList.add(spec);
        return this;
    }

    public StagingServerBuilder io(RioIo io) {
        this.io = io;
        return this;
    }

}
