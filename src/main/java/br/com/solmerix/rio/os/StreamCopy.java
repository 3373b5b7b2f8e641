/*
 * Copies one InputStream to one OutputStream on its own thread in 1024-byte chunks until read
 * returns -1 or 0, or fails. copy() creates the thread but start() runs it, and join() waits for
 * it. The target is flushed and closed when the copy ends and also by stop(), which interrupts the
 * thread first. The source is not closed here.
 */
package br.com.solmerix.rio.os;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

class StreamCopy {

    private final Task task;

    private final Thread worker;

    private StreamCopy(Task task, Thread worker) {
        this.task = task;
        this.worker = worker;
    }

    public static StreamCopy copy(InputStream source, OutputStream target) {
        Objects.requireNonNull(source);
        Objects.requireNonNull(target);

        Task task = new Task(source, target);

        Thread worker = new Thread(task);

        return new StreamCopy(task, worker);
    }

    public void join() throws InterruptedException {
        worker.join();
    }

    public void start() {
        worker.start();
    }

    /**
     * Interrupt alone does not unblock a thread waiting in InputStream.read, and closing the
     * target here may overlap run's own close in finally.
     */
    public void stop() {
        worker.interrupt();
        task.stop();
    }

    private static class Task implements Runnable {

        private final InputStream source;
        private final OutputStream target;

        private final int size = 1024;

        public Task(InputStream source, OutputStream target) {
            this.source = source;
            this.target = target;
        }

        @Override
        public void run() {
            byte[] buffer = new byte[size];
            try {
                int read = 0;

                // With a non-zero length, InputStream.read blocks until it returns at least one
                // byte or -1, so the 0 case does not normally end the loop.
                while ((read = source.read(buffer, 0, size)) > 0) {
                    target.write(buffer, 0, read);
                }

            } catch (IOException e) {
                // a read failure simply ends the copy
            } finally {
                // Closing in finally leaves the target flushed and closed after a failed read too,
                // keeping the data copied so far.
                stop();
            }
        }

        public void stop() {
            try {
                target.flush();
                target.close();
            } catch (IOException e) {
                // nothing to do
            }
        }

    }

}
