/*
 * Immutable value with one coin count; equality, hash and text depend on that count alone.
 */
package app.scene.state2;

import app.text3.AppUtils;

public final class SceneTheoryResult {
    public final int coinsCount;

    public SceneTheoryResult(int coinsCount) {
        // The count is stored without checks, so zero or negative values pass through.
        this.coinsCount = coinsCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SceneTheoryResult)) {
            return false;
        }
        SceneTheoryResult other = (SceneTheoryResult) o;
        return coinsCount == other.coinsCount;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int unchanged, so 12 coins hash to 12.
        return Integer.hashCode(coinsCount);
    }

    @Override
    public final String toString() {
        return AppUtils.appendIntAndBuild(new StringBuilder("SceneTheoryResult(coinsCount="), coinsCount, ")");
    }
}
