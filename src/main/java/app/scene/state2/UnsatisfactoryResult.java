/*
 * Dialogue result that holds only a pass flag. It answers its active, completed and failed checks
 * by handing itself to the matching SceneStatePredicatesKt helper.
 */
package app.scene.state2;

import app.scene.state2.SceneStatePredicatesKt;

public final class UnsatisfactoryResult implements DialogueResult {

    public final boolean isPassed;

    public UnsatisfactoryResult(boolean isPassed) {
        this.isPassed = isPassed;
    }

    @Override
    public boolean isActive() {
        // These checks read no field here, so their answers come entirely from the helpers.
        return SceneStatePredicatesKt.isDialogueActive(this);
    }

    @Override
    public boolean isPassed() {
        return this.isPassed;
    }

    @Override
    public boolean isCompleted() {
        return SceneStatePredicatesKt.isDialogueCompleted(this);
    }

    @Override
    public boolean isFailed() {
        return SceneStatePredicatesKt.isDialogueFailed(this);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof UnsatisfactoryResult)) {
            return false;
        }
        final UnsatisfactoryResult that = (UnsatisfactoryResult) object;
        if (this.isPassed != that.isPassed) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 1231 when passed and 1237 otherwise, consistent with equals, which compares
        // only this flag.
        return Boolean.hashCode(this.isPassed);
    }

    @Override
    public String toString() {
        return "Unsatisfactorily(isPassed=" + this.isPassed + ")";
    }
}
