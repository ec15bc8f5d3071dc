/*
 * Singleton outcome whose completion and failure checks go to SceneStatePredicatesKt with this
 * instance.
 */
package app.scene.state2;

import app.scene.state2.SceneStatePredicatesKt;

public final class FailedSceneOutcome implements SceneOutcome {
    public static final FailedSceneOutcome INSTANCE = new FailedSceneOutcome();

    @Override
    public final boolean isPassed() {
        // FailedSceneOutcome is final and is not a PassedSceneOutcome, so this instanceof test
        // always yields false.
        return (Object) this instanceof PassedSceneOutcome;
    }

    @Override
    public final boolean isCompleted() {
        return SceneStatePredicatesKt.isOutcomeCompleted(this);
    }

    @Override
    public final boolean isFailed() {
        return SceneStatePredicatesKt.isOutcomeFailed(this);
    }
}
