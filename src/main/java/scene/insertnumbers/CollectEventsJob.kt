package scene.insertnumbers

import androidx.compose.ui.platform.j3_2

/**
 * Started from the view model's init on its scope, so it stops when that scope is cancelled.
 */
class CollectEventsJob(private val state: InsertNumbersViewModel) {
    // Collects the view model's events; a shared flow never completes, so this runs until cancelled.
    suspend fun run() {
        state.events.collect(j3_2(state, 29))
    }
}
