/*
 * Stateless singleton status; activity, completion and failure are each answered by StatusDefaults
 * with this instance passed in.
 */
package app.scene.state2;

import status.StatusDefaults;

public final class LoadingStatus implements StatusMarker {
    public static final LoadingStatus INSTANCE = new LoadingStatus();

    @Override
    public final boolean isActive() {
        return StatusDefaults.isStatusActive(this);
    }

    @Override
    public final boolean isCompleted() {
        return StatusDefaults.isStatusCompleted(this);
    }

    @Override
    public final boolean isFailed() {
        return StatusDefaults.isStatusFailed(this);
    }
}
