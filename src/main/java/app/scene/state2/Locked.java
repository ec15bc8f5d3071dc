/*
 * Passable state whose passed flag is fixed to false by its only constructor. As a result, all
 * Locked objects are equal, all hash to Boolean.hashCode(false), which is 1237, and all build
 * their text from a false flag.
 */
package app.scene.state2;

import app.text3.AppUtils;
import app.scene.state2.SceneStatePredicatesKt;

/**
 * Passable state whose activity, completion and failure come from SceneStatePredicatesKt.
 */
public final class Locked implements PassableState {
    public final boolean isPassed;

    public Locked() {
        // No argument is taken, so a Locked state can never report isPassed as true.
        this.isPassed = false;
    }

    @Override
    public final boolean isActive() {
        return SceneStatePredicatesKt.isPassableActive(this);
    }

    @Override
    public final boolean isPassed() {
        return isPassed;
    }

    @Override
    public final boolean isCompleted() {
        return SceneStatePredicatesKt.isPassableCompleted(this);
    }

    @Override
    public final boolean isFailed() {
        return SceneStatePredicatesKt.isPassableFailed(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Locked)) {
            return false;
        }
        Locked other = (Locked) o;
        // Both flags are always false, so this comparison always holds once the type matches.
        return isPassed == other.isPassed;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(isPassed);
    }

    @Override
    public final String toString() {
        return AppUtils.appendBooleanAndBuild(new StringBuilder("Locked(isPassed="), isPassed, ")");
    }
}
