/*
 * Steps are immutable cost states: each holds the op chain so far, the current mode, the count of
 * pending literal bytes not yet wrapped in a LiteralOp, and the total bits. advance charges a
 * literal byte, flushLiteral wraps the pending bytes, addCode and addDistance append ops, and
 * fitsWithin compares two states.
 */
package optimal;

public final class Step {
  public static final Step EMPTY = new Step(Op.NOOP, 0, 0, 0);

  public final Op op;
  public final int mode;
  public final int bytes;
  public final int bits;

  public Step(Op op, int mode, int bytes, int bits) {
    this.op = op;
    this.mode = mode;
    this.bytes = bytes;
    this.bits = bits;
  }

  public final Step advance(int nextByte) {
    // Modes 2 and 4 switch back to mode 0 before a literal byte
    Op newOp = op;
    int newMode = mode;
    int newBits = bits;
    if (newMode == 4 || newMode == 2) {
      // Each entry packs the code length in its high 16 bits and the code in its low 16.
      int codePair = CostTables.transitionCodes[newMode][0];
      int codeLen = codePair >> 16;
      newOp = new RawBitsOp(newOp, codePair & 0xFFFF, codeLen);
      newMode = 0;
      newBits += codeLen;
    }

    // Add cost of this byte
    int newBytes = bytes;
    int opCost;
    // These costs mirror LiteralOp.write. Bytes 0 and 31 carry a 5-bit marker and a 5-bit header
    // (8+10=18). Byte 62 costs one extra bit because a run over 62 uses a single 5+16-bit header
    // (21 bits) instead of two 5+5-bit headers (20).
    if (newBytes == 0 || newBytes == 31) {
      opCost = 18;
    } else if (newBytes == 62) {
      opCost = 9;
    } else {
      opCost = 8;
    }

    Step result = new Step(newOp, newMode, newBytes + 1, newBits + opCost);

    // Flush if we've reached max literal length
    if (result.bytes == 2078) {
      // flushLiteral expects the index just past the run, hence nextByte + 1.
      return result.flushLiteral(nextByte + 1);
    }
    return result;
  }

  public final Step flushLiteral(int pos) {
    int len = bytes;
    if (len == 0) {
      return this;
    }
    Op literalOp = new LiteralOp(op, pos - len, len);
    int newBits = bits;
    // Bits stay unchanged because advance already charged every byte and header.
    return new Step(literalOp, mode, 0, newBits);
  }

  public final boolean fitsWithin(Step baseline) {
    // This is the cost of switching from this mode to the baseline's, so that both totals are
    // comparable.
    int modeCost = CostTables.transitionCodes[mode][baseline.mode] >> 16;
    int currentBits = bits + modeCost;

    // If baseline has a pending literal run and ours is empty or longer,
    // count 10 extra bits against us.
    int baselineBytes = baseline.bytes;
    if (baselineBytes > 0) {
      int ourBytes = bytes;
      if (ourBytes == 0 || ourBytes > baselineBytes) {
        currentBits += 10;
      }
    }

    return currentBits <= baseline.bits;
  }

  public final Step addCode(int code, int mode2cd) {
    int newBits = bits;
    Op newOp = op;
    int newMode = code;

    if (newMode != mode) {
      int codePair = CostTables.transitionCodes[mode][newMode];
      int codeLen = codePair >> 16;
      newOp = new RawBitsOp(newOp, codePair & 0xFFFF, codeLen);
      newBits = newBits + codeLen;
    }

    // The argument takes 4 bits in mode 2 and 5 otherwise, and the pending byte count resets to 0.
    int byteLen = (newMode == 2) ? 4 : 5;
    newOp = new RawBitsOp(newOp, mode2cd, byteLen);
    return new Step(newOp, newMode, 0, newBits + byteLen);
  }

  public final Step addDistance(int dm, int sl) {
    int byteLen = (mode == 2) ? 4 : 5;
    int dist = CostTables.shiftCodes[mode][dm];
    Op newOp = new RawBitsOp(op, dist, byteLen);
    newOp = new RawBitsOp(newOp, sl, 5);
    return new Step(newOp, mode, 0, bits + byteLen + 5);
  }

  public final String toString() {
    return String.format("%s bits=%d bytes=%d", CostTables.modeNames[mode], bits, bytes);
  }
}
