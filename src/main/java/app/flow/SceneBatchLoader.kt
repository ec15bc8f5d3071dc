/*
 * Uploads every scene image concurrently in the caller's scope and reports whether all of the
 * uploads succeeded.
 */
package app.flow

import app.userstatus.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class SceneBatchLoader(
    private val scenes: List<Status>,
    private val loader: StatusSync
) {
    suspend fun loadAll(scope: CoroutineScope): Boolean {
        // Scenes with a null image are skipped; if no images remain, loadAll returns true.
        val allImages = scenes.mapNotNull { it.image }
        val jobs = allImages.map { image ->
            scope.async {
                loader.uploadStatus(image)
            }
        }
        val successes = jobs.awaitAll()
        // True only when every upload reported success
        return successes.all { it }
    }
}
