package bits;

import java.util.Arrays;

/**
 * Growable sequence of bits that ops write into, most significant bit first.
 */
public final class BitWriter {
    private int[] words = new int[1];
    public int size;

    /**
     * Appends the lowest numBits bits of value, highest of them first. Writing 5 in 4 bits adds
     * 0101.
     */
    public final void writeBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        int needed = size + numBits;
        if (needed > words.length * 32) {
            words = Arrays.copyOf(words, Math.max(words.length * 2, (needed + 31) / 32));
        }
        for (int left = numBits - 1; left >= 0; left--) {
            if (((value >> left) & 1) == 1) {
                words[size / 32] |= 1 << (size & 31);
            }
            size++;
        }
    }
}
