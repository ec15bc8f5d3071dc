/*
 * Polynomial whose coefficients are elements of a GaloisField, stored highest degree first with
 * leading zeros removed, so the zero polynomial is exactly {0} and coefficients[0] == 0 identifies
 * it. add combines two polynomials from one field by XOR, and toString writes terms as powers of a
 * and x.
 */
package app.galois;

public final class GaloisPolynomial {
    public final GaloisField field;
    public final int[] coefficients;

    /**
     * An empty array throws; an array with no leading zero is kept as given, not copied, so later
     * writes by the caller show through; {0, 0, 5, 1} becomes {5, 1} and {0, 0} becomes {0}.
     */
    public GaloisPolynomial(GaloisField galoisField, int[] values) {
        if (values.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = galoisField;
        int length = values.length;
        if (length <= 1 || values[0] != 0) {
            this.coefficients = values;
            return;
        }
        // strip leading zero coefficients
        int i = 1;
        while (i < length && values[i] == 0) {
            i++;
        }
        if (i == length) {
            this.coefficients = new int[]{0};
            return;
        }
        int[] trimmed = new int[length - i];
        this.coefficients = trimmed;
        System.arraycopy(values, i, trimmed, 0, trimmed.length);
    }

    public final GaloisPolynomial add(GaloisPolynomial polynomial) {
        GaloisPolynomial other = polynomial;
        GaloisField otherField = other.field;
        GaloisField thisField = this.field;
        // GaloisField does not override equals, so both polynomials must share the very same field
        // object.
        if (!thisField.equals(otherField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        int[] first = this.coefficients;
        boolean isZero = false;
        if (first[0] == 0) {
            isZero = true;
        }
        if (isZero) {
            return other;
        }
        int[] second = other.coefficients;
        if (second[0] == 0) {
            return this;
        }
        // make first the longer coefficient array
        if (first.length <= second.length) {
            int[] swap = first;
            first = second;
            second = swap;
        }
        int[] sum = new int[first.length];
        int lengthDiff = first.length - second.length;
        System.arraycopy(first, 0, sum, 0, lengthDiff);
        // Addition of field elements is XOR, applied to the aligned low-order terms; {1, 2, 3} +
        // {4, 5} gives {1, 6, 6}.
        for (int i = lengthDiff; i < first.length; i++) {
            sum[i] = second[i - lengthDiff] ^ first[i];
        }
        // The constructor drops leading terms that cancel, so {3, 1} + {3, 2} yields {3}.
        return new GaloisPolynomial(thisField, sum);
    }

    @Override
    public final String toString() {
        GaloisField galoisField = this.field;
        int[] values = this.coefficients;
        StringBuilder sb = new StringBuilder((values.length - 1) * 8);
        int length = values.length;
        while (true) {
            length--;
            if (length < 0) {
                return sb.toString();
            }
            // length counts down as the degree of the current term, so coefficients are read from
            // highest degree, and a coefficient of 1 is omitted except on the constant term; {1,
            // 4, 1} in the size 16 field prints x^2 + a^2x + 1.
            int coefficient = values[values.length - 1 - length];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                if (length == 0 || coefficient != 1) {
                    if (coefficient == 0) {
                        galoisField.getClass();
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = galoisField.logTable[coefficient];
                    if (alphaPower == 0) {
                        sb.append('1');
                    } else if (alphaPower == 1) {
                        sb.append('a');
                    } else {
                        sb.append("a^");
                        sb.append(alphaPower);
                    }
                }
                if (length != 0) {
                    if (length == 1) {
                        sb.append('x');
                    } else {
                        sb.append("x^");
                        sb.append(length);
                    }
                }
            }
        }
    }
}
