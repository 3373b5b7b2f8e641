/*
 * Collects data blocks, which may arrive out of order or repeated, from one thread and hands their
 * bytes in block order to another thread blocked in byteArray(). One lock guards all state. add,
 * fileNotFound and error set the ready flag and signal the condition; byteArray waits on it, then
 * either throws the stored error or joins the sorted blocks. byteArray clears the blocks and flag
 * whether it returns or throws, but only reset drops a stored error.
 */
package br.com.solmerix.rio.tftp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class DataAccumulator {

    private final Lock lock = new ReentrantLock();
    private final Condition dataReady = this.lock.newCondition();

    private final List<Block> blockList = new ArrayList<>();

    /**
     * Number of the block flagged last; 0 means none seen yet, which is why add checks that it is
     * positive.
     */
    private int lastNumber = 0;
    private boolean ready = false;

    private TftpException exception;

    public void add(DataMessage message) {
        this.lock.lock();

        try {
            Block block = Block.of(message);

            // A repeated block number is dropped, so it neither duplicates bytes nor inflates the
            // completion count.
            if (this.hasBlock(block.number)) {
                return;
            }

            this.blockList.add(block);

            if (block.last()) {
                this.lastNumber = block.number;
            }

            // Complete when the distinct block count equals the last block's number, so numbering
            // must start at 1 with no gaps: blocks 3, 1, 2 with 3 last give size 3 == 3.
            if (this.lastNumber > 0 && this.blockList.size() == this.lastNumber) {
                this.ready = true;

                this.dataReady.signal();
            }
        } finally {
            this.lock.unlock();
        }
    }

    public byte[] byteArray() throws InterruptedException, TftpException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        this.lock.lock();
        try {
            // Looping guards against spurious wakeups; only completion or an error path sets
            // ready.
            while (!this.ready) {
                this.dataReady.await();
            }

            if (exception != null) {
                throw exception;
            }

            // sorted uses Block.compareTo to restore block-number order whatever the arrival
            // order.
            this.blockList
                .stream()
                .sorted()
                .forEach(b -> b.accept(os));
        } finally {
            // Runs even when the stored error is thrown, so the next transfer starts with no
            // blocks.
            this.blockList.clear();
            this.lastNumber = 0;
            this.ready = false;

            this.lock.unlock();
        }

        return os.toByteArray();
    }

    public void fileNotFound(String message) {
        this.lock.lock();
        try {
            this.exception = new FileNotFoundTftpException(message);

            this.ready = true;

            this.dataReady.signal();
        } finally {
            this.lock.unlock();
        }        
    }

    public void error(String message) {
        this.lock.lock();
        try {
            this.exception = new TftpException(message);

            // Wakes a waiting byteArray() as fileNotFound does.
            this.ready = true;

            this.dataReady.signal();
        } finally {
            this.lock.unlock();
        }
    }

    public void reset() {
        this.lock.lock();
        try {
            this.blockList.clear();
            this.lastNumber = 0;
            this.ready = false;
            this.exception = null;
        } finally {
            this.lock.unlock();
        }
    }

    private boolean hasBlock(int number) {
        for (Block b : this.blockList) {
            if (b.number == number) {
                return true;
            }
        }
        return false;
    }

    private static class Block implements Comparable<Block> {
        private final int number;
        private final Data data;

        private Block(int number, Data data) {
            this.number = number;
            this.data = data;
        }

        public static Block of(DataMessage message) {
            return new Block(
                message.get(DataMessage.BLOCK_NUMBER).intValue(),
                message.get(DataMessage.DATA)
            );
        }

        public void accept(ByteArrayOutputStream os) {
            try {
                os.write(this.data.byteArray());
            } catch (IOException e) {
                // will not happen with ByteArrayOutputStream
            }
        }

        @Override
        public int compareTo(Block o) {
            return Integer.compare(this.number, o.number);
        }

        public boolean last() {
            return this.data.last();
        }

    }

}
