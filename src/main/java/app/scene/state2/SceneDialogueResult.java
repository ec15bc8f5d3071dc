/*
 * Immutable value holding a coin count, compared and hashed by that count alone.
 */
package app.scene.state2;

import app.text3.AppUtils;

public final class SceneDialogueResult {
    public final int coinsCount;

    public SceneDialogueResult(int coinsCount) {
        // No range check: zero and negative counts are stored unchanged.
        this.coinsCount = coinsCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SceneDialogueResult)) {
            return false;
        }
        SceneDialogueResult other = (SceneDialogueResult) o;
        return coinsCount == other.coinsCount;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the value itself, so 5 coins hash to 5, and equal counts always
        // give equal hashes.
        return Integer.hashCode(coinsCount);
    }

    @Override
    public final String toString() {
        return AppUtils.appendIntAndBuild(new StringBuilder("SceneDialogueResult(coinsCount="), coinsCount, ")");
    }
}
