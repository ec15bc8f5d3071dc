/*
 * Ops form a backward-linked list through prev, and each one writes its own bits to a BitWriter.
 */
package optimal;

import bits.BitWriter;

public abstract class Op {

  public static final RawBitsOp NOOP = new RawBitsOp(null, 0, 0);
  public final Op prev;

  public Op(Op prev) {
    this.prev = prev;
  }

  public abstract void write(BitWriter writer, byte[] data);
}
