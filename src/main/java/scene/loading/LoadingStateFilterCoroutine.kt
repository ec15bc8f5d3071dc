/*
 * Turns a sync state and the initialized flag into the state the loading screen acts on. SyncIdle
 * passes only once initialization is done, and SyncFinished passes unchanged.
 */
package scene.loading

import app.sync3.LoadingInProgress
import app.sync3.LoadingType
import app.sync3.SyncFinished
import app.sync3.SyncIdle
import app.sync3.SyncState

class LoadingStateFilterCoroutine {
    /**
     * The result is never null and is always SyncIdle, SyncFinished or LoadingInProgress.
     */
    fun filter(state: SyncState, isInitialized: Boolean): SyncState {
        var current = state

        if (current == SyncIdle && isInitialized) {
            current = SyncIdle
        } else if (current !is SyncFinished) {
            // Any other state becomes an in-progress state, defaulting to adventure
            current = if (current is LoadingInProgress) {
                // Builds a new LoadingInProgress with the same type and queue.
                LoadingInProgress(
                    type = current.type,
                    inQueue = current.inQueue
                )
            } else {
                // SyncIdle before initialization lands here, for example, and reports one queued
                // adventure load.
                LoadingInProgress(
                    type = LoadingType.ADVENTURE,
                    inQueue = setOf(LoadingType.ADVENTURE)
                )
            }
        }

        return current
    }
}
