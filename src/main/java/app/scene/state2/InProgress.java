/*
 * Passable state value carrying one passed flag. Equality needs the exact InProgress type and a
 * matching flag, so new InProgress(true) differs from new Excellent(true).
 */
package app.scene.state2;

import app.text3.AppUtils;
import app.scene.state2.SceneStatePredicatesKt;

/**
 * Passable state holding only isPassed; activity, completion and failure come from
 * SceneStatePredicatesKt.
 */
public final class InProgress implements PassableState {
    public final boolean isPassed;

    public InProgress(boolean isPassed) {
        this.isPassed = isPassed;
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
        if (!(o instanceof InProgress)) {
            return false;
        }
        InProgress other = (InProgress) o;
        return isPassed == other.isPassed;
    }

    @Override
    public final int hashCode() {
        // Hash is 1231 when passed and 1237 otherwise; this agrees with equals, since only the
        // flag is compared.
        return Boolean.hashCode(isPassed);
    }

    @Override
    public final String toString() {
        // Uses the same InProgress( prefix as InProgressSceneState, so the text does not show
        // which type it is.
        return AppUtils.appendBooleanAndBuild(new StringBuilder("InProgress(isPassed="), isPassed, ")");
    }
}
