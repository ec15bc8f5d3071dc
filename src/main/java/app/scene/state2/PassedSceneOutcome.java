/*
 * Singleton outcome that always reports passed and leaves completion and failure to
 * SceneStatePredicatesKt with this instance.
 */
package app.scene.state2;

import app.scene.state2.SceneStatePredicatesKt;

public final class PassedSceneOutcome implements SceneOutcome {
    public static final PassedSceneOutcome INSTANCE = new PassedSceneOutcome();

    @Override
    public final boolean isPassed() {
        // Constant true, unlike the instanceof tests in the other outcome singletons, which always
        // yield false.
        return true;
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
