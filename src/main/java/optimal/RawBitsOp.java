/*
 * Writes one value in a fixed bit width, with both narrowed to short.
 */
package optimal;

import bits.BitWriter;

public final class RawBitsOp extends Op {
  public final short value;
  public final short bits;

  public RawBitsOp(Op source, int value, int bits) {
    super(source);
    this.value = (short) value;
    this.bits = (short) bits;
  }

  @Override
  public final void write(BitWriter writer, byte[] data) {
    writer.writeBits(value, bits);
  }

  /**
   * Setting bit number bits keeps the leading zeros, and substring(1) then drops that bit: value 5
   * with 4 bits gives 10101, shown as 0101.
   */
  public final String toString() {
    // Value in binary, zero-padded to the bit count
    return "<"
        + Integer.toBinaryString(1 << bits | ((1 << bits) - 1 & value | 1 << bits)).substring(1)
        + ">";
  }
}
