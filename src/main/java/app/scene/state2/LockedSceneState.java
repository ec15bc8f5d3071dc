/*
 * Field-free dialogue result that is never passed. Any two instances are equal, and the hash is
 * the constant Boolean.hashCode(false), which is 1237. The fixed text matches what the passable
 * Locked prints.
 */
package app.scene.state2;

import app.scene.state2.SceneStatePredicatesKt;

/**
 * Dialogue result with no fields; checks come from SceneStatePredicatesKt.
 */
public final class LockedSceneState implements DialogueResult {
    @Override
    public final boolean isActive() {
        return SceneStatePredicatesKt.isDialogueActive(this);
    }

    @Override
    public final boolean isPassed() {
        // Hard-coded rather than stored, since the class has no fields to hold a flag.
        return false;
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
        if (!(o instanceof LockedSceneState)) {
            return false;
        }
        ((LockedSceneState) o).getClass();
        // Any other LockedSceneState is equal, because there is no state to compare.
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(false);
    }

    @Override
    public final String toString() {
        return "Locked(isPassed=false)";
    }
}
