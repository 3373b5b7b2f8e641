/*
 * Carries the negotiated block size and splits file bytes into numbered data messages of that
 * size.
 */
package br.com.solmerix.rio.tftp;

import java.util.ArrayList;
import java.util.List;

class ReadOptions {

  final int blockSize;
  
  public ReadOptions(int blockSize) {
    this.blockSize = blockSize;
  }
  
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ReadOptions)) {
      return false;
    }

    ReadOptions that = (ReadOptions) obj;
    
    return this.blockSize == that.blockSize;
  }
  
  @Override
  public int hashCode() {
    return Integer.hashCode(blockSize);
  }
  
  public List<DataMessage> toDataMessage(byte[] bytes) {
    // There is always one more part than there are full blocks. 1200 bytes at 512 gives 2 full
    // blocks plus a 176-byte block 3. Exactly 1024 bytes gives an empty final block 3, which Data
    // marks as last.
    int parts = bytes.length / blockSize + 1;
    int fullparts = parts - 1;
    
    List<DataMessage> list = new ArrayList<>(parts);
    
    for (int i = 0; i < fullparts; i++) {
      byte[] part = new byte[blockSize];
      
      System.arraycopy(bytes, i*blockSize, part, 0, blockSize);
      
      list.add(DataMessage.get(i + 1, part));
    }
    
    int lastSize = bytes.length % blockSize;
    
    byte[] part = new byte[lastSize];
    
    System.arraycopy(bytes, fullparts*blockSize, part, 0, lastSize);
    
    list.add(DataMessage.get(parts, part));
    
    return list;
  }
  
}
