package app.scene.state2;

import app.components.AppComponentsKt;

/**
 * Only the pass flag is stored. The retryable, complete and perfect flags come from shared helpers
 * given this instance.
 */
public final class UnsatisfactoryResult implements DialogueResult {

    public final boolean isPassed;

    public UnsatisfactoryResult(boolean isPassed) {
        this.isPassed = isPassed;
    }

    @Override
    public boolean isRetryable() {
        return AppComponentsKt.isAnswerState(this);
    }

    @Override
    public boolean isPassed() {
        return this.isPassed;
    }

    @Override
    public boolean isComplete() {
        return AppComponentsKt.isNotDisabled(this);
    }

    @Override
    public boolean isPerfect() {
        return AppComponentsKt.isTerminalResult(this);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UnsatisfactoryResult)) {
            return false;
        }
        final UnsatisfactoryResult that = (UnsatisfactoryResult) object;
        // Equality and hash depend on isPassed alone.
        if (this.isPassed != that.isPassed) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isPassed);
    }

    @Override
    public String toString() {
        // Logs appear under the label Unsatisfactorily.
        return "Unsatisfactorily(isPassed=" + this.isPassed + ")";
    }
}
