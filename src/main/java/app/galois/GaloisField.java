/*
 * Builds arithmetic tables for a binary extension field of size elements, so GaloisPolynomial can
 * multiply and print elements as powers of a generator; the static fields are ready-made fields.
 */
package app.galois;

public final class GaloisField {
    public static final GaloisField FIELD_4201; // 4096
    public static final GaloisField FIELD_1033; // 1024
    public static final GaloisField FIELD_67;   // 64
    public static final GaloisField FIELD_19;   // 16
    public static final GaloisField FIELD_285;  // 256
    public static final GaloisField FIELD_301;  // 256

    public final int[] expTable;
    public final int[] logTable;
    public final GaloisPolynomial zero;

    public final int generatorBase;
    public final int primitive;
    public final int size;

    static {
        FIELD_4201 = new GaloisField(4201, 4096, 1);
        FIELD_1033 = new GaloisField(1033, 1024, 1);
        FIELD_67 = new GaloisField(67, 64, 1);
        FIELD_19 = new GaloisField(19, 16, 1);
        FIELD_285 = new GaloisField(285, 256, 0);
        FIELD_301 = new GaloisField(301, 256, 1);
    }

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        // expTable[i] holds the generator to the power i, built by doubling and reducing with
        // primitive; for size 16, primitive 19: 1, 2, 4, 8, then 16 becomes (16 ^ 19) & 15 = 3.
        this.expTable = new int[size];
        this.logTable = new int[size];
        int value = 1;
        for (int i = 0; i < size; i++) {
            this.expTable[i] = value;
            value <<= 1;
            if (value >= size) {
                value = (value ^ primitive) & (size - 1);
            }
        }
        // Inverts the first size - 1 powers; logTable[0] is never set and stays 0.
        for (int i = 0; i < size - 1; i++) {
            this.logTable[this.expTable[i]] = i;
        }
        this.zero = new GaloisPolynomial(this, new int[]{0});
        // the constant one polynomial is built but not kept
        new GaloisPolynomial(this, new int[]{1});
    }

    /**
     * Zero has no logarithm, hence the short cut; otherwise exponents add modulo size - 1, so in
     * the size 16 field 2 * 8 gives exp[1 + 3] = 3.
     */
    public final int multiply(int left, int right) {
        return (left == 0 || right == 0) ? 0 : this.expTable[(this.logTable[left] + this.logTable[right]) % (this.size - 1)];
    }

    @Override
    public final String toString() {
        return new StringBuilder("GF(0x").append(Integer.toHexString(this.primitive)).append(',').append(this.size).append(')').toString();
    }
}
