package optimal;

/**
 * Mode tables for the steps. Modes: 0 upper, 1 lower, 2 digit, 3 mixed, 4 punct.
 */
public final class CostTables {
    public static final String[] modeNames = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    /**
     * transitionCodes[from][to]: code length in the high 16 bits, the code in the low 16 (0 when
     * from equals to).
     */
    public static final int[][] transitionCodes = {
        {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
        {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
        {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29, (14 << 16) + (14 << 10) + (29 << 5) + 30},
        {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
        {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30, (10 << 16) + (31 << 5) + 29, 0},
    };

    /** shiftCodes[from][to]: the one-character shift code, -1 where no shift exists. */
    public static final int[][] shiftCodes = new int[6][6];

    static {
        for (int[] row : shiftCodes) {
            java.util.Arrays.fill(row, -1);
        }
        shiftCodes[0][4] = 0;
        shiftCodes[1][4] = 0;
        shiftCodes[1][0] = 28;
        shiftCodes[3][4] = 0;
        shiftCodes[2][4] = 0;
        shiftCodes[2][0] = 15;
    }

    private CostTables() {
    }
}
