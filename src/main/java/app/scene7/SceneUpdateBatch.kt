package app.scene7

import app.scene.SceneContentItem
import app.scene3.SceneContentLoader2
import app.shared.ui.findFirstSuccessOrEmpty
import app.support.interop.launchCoroutine
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope

class SceneUpdateBatch(
    private val scenes: List<SceneContentItem>,
    private val updater: SceneContentUpdatesLoader
) {
    /**
     * Fetches every scene concurrently, waits for all of them, then keeps the first success.
     * updater.sceneContentUpdateService must be a SceneContentLoader2 or the cast throws.
     */
    suspend fun CoroutineScope.run() =
        scenes.map { scene ->
            launchCoroutine(this) {
                (updater.sceneContentUpdateService as SceneContentLoader2).fetchSceneContent(scene.contentId)
            }
        }
            .awaitAll()
            .findFirstSuccessOrEmpty()
}
