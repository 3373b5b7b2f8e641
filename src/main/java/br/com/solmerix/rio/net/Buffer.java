/*
 * Collects a sequence of segments added by the typed write methods and keeps a running byte count,
 * so toByteBuffer can allocate once and copy the segments in order. BufferWritable values write
 * themselves by calling back into these methods, so nested values end up as flat segments in the
 * order they were written.
 */
package br.com.solmerix.rio.net;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class Buffer {

  private final List<Segment> segmentList = new ArrayList<>();

  /**
   * Sum of every added segment's size, updated only in add; it sizes the result of toByteBuffer
   * and appears in the toString header.
   */
  private int size;

  public ByteBuffer toByteBuffer() {
    ByteBuffer buffer = ByteBuffer.allocate(size);

    for (Segment segment : segmentList) {
      segment.accept(buffer);
    }

    // Flip makes the result readable from position zero up to the bytes written.
    return buffer.flip();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();

    sb.append("Buffer[").append(size).append("] {");

    for (Segment segment : segmentList) {
      sb.append('\n');
      segment.accept(sb);
    }

    sb.append('\n')
      .append('}')
      .append('\n');

    return sb.toString();
  }

  public Buffer write(byte[] bytes) {
    return add(Segment.newByteArray(bytes));
  }

  public Buffer write(BufferWritable writable) {
    writable.writeTo(this);

    return this;
  }

  public Buffer writeAll(Iterable<? extends BufferWritable> writables) {
    for (BufferWritable writable : writables) {
      writable.writeTo(this);
    }

    return this;
  }

  public Buffer writeByte(int value) {
    return add(Segment.newByte(value));
  }

  public Buffer writeInt(int value) {
    return add(Segment.newInt(value));
  }

  public Buffer writeShort(int value) {
    return add(Segment.newShort(value));
  }

  public Buffer writeZero(int length) {
    return add(Segment.newZero(length));
  }

  private Buffer add(Segment segment) {
    size += segment.size();

    segmentList.add(segment);

    return this;
  }

}
