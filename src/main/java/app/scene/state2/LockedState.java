/*
 * Singleton availability value whose failure check comes from SceneStatePredicatesKt. It does not
 * override isCompleted, so that call throws UnsupportedOperationException through the
 * SceneAvailability default.
 */
package app.scene.state2;

import app.scene.state2.SceneStatePredicatesKt;

public final class LockedState implements SceneAvailability {
    public static final LockedState INSTANCE = new LockedState();

    @Override
    public final boolean isFailed() {
        return SceneStatePredicatesKt.isAvailabilityFailed(this);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LockedState)) {
            return false;
        }
        LockedState other = (LockedState) o;
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, since equals makes every LockedState equal.
        return 952636108;
    }

    @Override
    public final String toString() {
        return "Locked";
    }
}
