/*
 * Saves an update event's status category and does nothing for a null event.
 */
package app.flow

import app.event.OnUpdateEvent

class SceneDownloadHandler(
    private val loader: StatusSync
) {
    suspend fun handle(result: OnUpdateEvent?) {
        result?.let { loader.saveStatusCategory(it) }
    }
}
