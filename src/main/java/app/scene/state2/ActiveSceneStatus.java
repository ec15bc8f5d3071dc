/*
 * Stateless singleton scene status whose three checks all pass this instance to ComposeHelpersKt.
 * The answers therefore depend on how that helper treats this type.
 */
package app.scene.state2;

import app.shared.ui.ComposeHelpersKt;

public final class ActiveSceneStatus implements SceneStatusMarker {
    public static final ActiveSceneStatus INSTANCE = new ActiveSceneStatus();

    @Override
    public final boolean isActive() {
        return ComposeHelpersKt.isSceneStatusActive(this);
    }

    @Override
    public final boolean isCompleted() {
        return ComposeHelpersKt.isSceneStatusCompleted(this);
    }

    @Override
    public final boolean isFailed() {
        return ComposeHelpersKt.isSceneStatusFailed(this);
    }
}
