/*
 * Dialogue result with one passed flag; two instances are equal, and hash alike, exactly when
 * their flags match. The exact-type check keeps it unequal to the passable InProgress.
 */
package app.scene.state2;

import app.scene.state2.SceneStatePredicatesKt;
import app.text3.AppUtils;

/**
 * Dialogue result holding only isPassed; activity, completion and failure come from
 * SceneStatePredicatesKt.
 */
public final class InProgressSceneState implements DialogueResult {
    public final boolean isPassed;

    public InProgressSceneState(boolean isPassed) {
        this.isPassed = isPassed;
    }

    @Override
    public final boolean isActive() {
        return SceneStatePredicatesKt.isDialogueActive(this);
    }

    @Override
    public final boolean isPassed() {
        return isPassed;
    }

    @Override
    public final boolean isCompleted() {
        return SceneStatePredicatesKt.isDialogueCompleted(this);
    }

    @Override
    public final boolean isFailed() {
        return SceneStatePredicatesKt.isDialogueFailed(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof InProgressSceneState)) {
            return false;
        }
        InProgressSceneState other = (InProgressSceneState) o;
        return isPassed == other.isPassed;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(isPassed);
    }

    @Override
    public final String toString() {
        // Prints with the InProgress( prefix, the same text the passable InProgress gives for the
        // same flag, so logs cannot tell the two apart.
        return AppUtils.appendBooleanAndBuild(new StringBuilder("InProgress(isPassed="), isPassed, ")");
    }
}
