/*
 * Stateless singleton status that answers activity, completion and failure by passing itself to
 * the matching StatusDefaults check.
 */
package app.scene.state2;

import status.StatusDefaults;

public final class ReadyStatus implements StatusMarker {
    public static final ReadyStatus INSTANCE = new ReadyStatus();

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
