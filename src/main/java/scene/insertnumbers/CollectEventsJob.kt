package scene.insertnumbers

import app.game.insertwords.EventDispatcher

/**
 * Started from the view model's init on its scope, so it stops when that scope is cancelled.
 */
class CollectEventsJob(private val state: InsertNumbersViewModel) {
    // Collects the view model's events; a shared flow never completes, so this runs until cancelled.
    suspend fun run() {
        state.events.collect(EventDispatcher(state, 29))
    }
}
