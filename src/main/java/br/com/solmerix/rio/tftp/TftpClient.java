package br.com.solmerix.rio.tftp;

import br.com.solmerix.rio.udp.Packet;
import br.com.solmerix.rio.udp.Service;
import br.com.solmerix.rio.udp.UdpException;

public class TftpClient extends AbstractTftpService {

    private final int port;
    private final DataAccumulator dataAccumulator = new DataAccumulator();

    private TftpClient(int port) {
        this.port = port;
    }

    public static TftpClient get(int port) throws UdpException {
        return new TftpClient(port).start();
    }

    /**
     * Resets the accumulator, then blocks until all data or an error arrives; one accumulator means
     * one transfer at a time.
     */
    public byte[] get(String filename, int port) throws TftpException, InterruptedException {
        try {
            this.dataAccumulator.reset();
            ReadRequestMessage message = ReadRequestMessage.get(filename);
            this.send(message, "localhost", port);
            return this.dataAccumulator.byteArray();
        } catch (UdpException e) {
            throw new TftpException(e);
        }
    }

    @Override
    public TftpClient start() throws UdpException {
        return (TftpClient) super.start();
    }

    @Override
    protected Service service() throws UdpException {
        return Service.builder()
                .forClass(getClass())
                .bindTo(this.port)
                .addIncomingPacketAction(this)
                .build();
    }

    void handleAckRequest(Packet packet) {
        return;
    }

    void handleDataRequest(Packet packet) {
        DataMessage message = packet.decode(DataMessage::read);

        // Acked before recording, so the ack of a last block leaves before get() returns and the
        // next request follows it; duplicates are still acked so the sender can move on.
        try {
            AckMessage ack = message.toAckMessage();
            packet.reply(ack);
        } catch (UdpException e) {
            // A failed ack is only printed; the block is still recorded.
            e.printStackTrace();
        }

        this.dataAccumulator.add(message);
    }

    void handleReadRequest(Packet packet) {
        return;
    }

    void handleError(Packet packet) {
        ErrorMessage message = packet.decode(ErrorMessage::read);
        
        ErrorCode code = message.code();
        switch (code) {
            case FileNotFound:
                this.dataAccumulator.fileNotFound(message.message().toString());
                break;
            // Other error codes wake a waiting get() with a plain TftpException.
            default:
                this.dataAccumulator.error(message.message().toString());
                break;
        
        }
    }

}
