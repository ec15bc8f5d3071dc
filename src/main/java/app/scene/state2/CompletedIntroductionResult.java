/*
 * Immutable value holding one completion count; equality, hashing and text all rest on that count
 * alone.
 */
package app.scene.state2;

import app.text3.AppUtils;

public final class CompletedIntroductionResult {
    public final int completionsCount;

    public CompletedIntroductionResult(int completionsCount) {
        this.completionsCount = completionsCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompletedIntroductionResult)) {
            return false;
        }
        CompletedIntroductionResult other = (CompletedIntroductionResult) o;
        // Two results are equal exactly when their counts match. Zero and negative counts are
        // accepted as they are, since the constructor does no checks.
        return completionsCount == other.completionsCount;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a count of 3 hashes to 3.
        return Integer.hashCode(completionsCount);
    }

    @Override
    public final String toString() {
        return AppUtils.appendIntAndBuild(new StringBuilder("CompletedIntroductionResult(completionsCount="), completionsCount, ")");
    }
}
