/*
 * Immutable value of three counts (coins, combo and experience), with field-by-field equality and
 * a hash folded from all three.
 */
package app.scene.state2;

import app.text3.AppUtils;

public final class ScenePracticeResult {
    public final int coinsCount;
    public final int comboCount;
    public final int experienceCount;

    public ScenePracticeResult(int coinsCount, int comboCount, int experienceCount) {
        this.coinsCount = coinsCount;
        this.comboCount = comboCount;
        this.experienceCount = experienceCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScenePracticeResult)) {
            return false;
        }
        ScenePracticeResult other = (ScenePracticeResult) o;
        // Counts are compared in constructor order, and the first mismatch returns false.
        if (coinsCount != other.coinsCount) {
            return false;
        }
        if (comboCount != other.comboCount) {
            return false;
        }
        return experienceCount == other.experienceCount;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode is the value itself. For (10, 2, 5) the fold gives 10*31 = 310, then (2
        // + 310)*31 = 9672, then 9672 + 5 = 9677. Large counts wrap around in int arithmetic.
        int result = Integer.hashCode(coinsCount) * 31;
        int hash = (Integer.hashCode(comboCount) + result) * 31;
        return Integer.hashCode(experienceCount) + hash;
    }

    @Override
    public final String toString() {
        return AppUtils.appendIntAndBuild(new StringBuilder("ScenePracticeResult(coinsCount=").append(coinsCount).append(", comboCount=").append(comboCount)
                .append(", experienceCount="), experienceCount, ")");
    }
}
