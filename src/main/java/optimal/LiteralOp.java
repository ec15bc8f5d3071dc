package optimal;

import bits.BitWriter;

public final class LiteralOp extends Op {
  public final short start;
  public final short length;

  public LiteralOp(Op source, int start, int length) {
    super(source);
    this.start = (short) start;
    this.length = (short) length;
  }

  @Override
  public final void write(BitWriter writer, byte[] data) {
    int lit = 0;
    while (lit < length) {
      // A 31 marker plus a length header opens the run; runs of 32 to 62 bytes
      // get a second header before byte 31.
      if (lit == 0 || (lit == 31 && length <= 62)) {
        writer.writeBits(31, 5);
        if (length > 62) {
          // Only runs over 62 bytes take this header, written once for the whole run. For example,
          // length 100 writes 69.
          writer.writeBits(length - 31, 16);
        } else if (lit == 0) {
          writer.writeBits((int) Math.min(length, 31), 5);
        } else {
          // This is the second header. For example, length 40 writes 31, then 9.
          writer.writeBits(length - 31, 5);
        }
      }
      writer.writeBits(data[start + lit], 8);
      lit++;
    }
  }

  public final String toString() {
    return "<" + start + "::" + (start + length - 1) + ">";
  }
}
