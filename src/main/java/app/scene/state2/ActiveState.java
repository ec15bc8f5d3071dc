/*
 * Singleton availability value whose failure check comes from SceneStatePredicatesKt. It does not
 * override isCompleted, so that call falls to the SceneAvailability default, which throws
 * UnsupportedOperationException.
 */
package app.scene.state2;

import app.scene.state2.SceneStatePredicatesKt;

public final class ActiveState implements SceneAvailability {
    public static final ActiveState INSTANCE = new ActiveState();

    @Override
    public final boolean isFailed() {
        return SceneStatePredicatesKt.isAvailabilityFailed(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActiveState)) {
            return false;
        }
        ActiveState other = (ActiveState) o;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, consistent with equals treating every ActiveState as equal.
        return 627138248;
    }

    @Override
    public final String toString() {
        return "Active";
    }
}
