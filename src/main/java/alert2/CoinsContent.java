/*
 * AlertContent variant that carries a coin count, with zero and negative counts stored as given.
 * Equal counts mean equal objects whatever their identity. hashCode is the count itself, so a
 * count of 50 hashes to 50 and prints as CoinsContent(coinsCount=50).
 */
package alert2;

import content.AlertContent;

public final class CoinsContent extends AlertContent {
    public final int coinsCount;

    public CoinsContent(int coins) {
        this.coinsCount = coins;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoinsContent)) {
            return false;
        }
        CoinsContent coinMessage = (CoinsContent) other;
        return this.coinsCount == coinMessage.coinsCount;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.coinsCount);
    }

    @Override
    public String toString() {
        StringBuilder sbV = new StringBuilder("CoinsContent(coinsCount=");
        sbV.append(this.coinsCount);
        sbV.append(')');
        return sbV.toString();
    }
}
