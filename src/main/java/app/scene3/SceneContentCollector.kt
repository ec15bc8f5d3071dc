/*
 * Fetches one scene by its fixed id and emits the result into the shared holder.
 */
package app.scene3

import flow.SharedFlowHolder

class SceneContentCollector(
    private val collector: SharedFlowHolder<SceneContentResult>,
    private val repository: SceneContentLoader2,
    private val sceneId: Int,
) {

    suspend fun collect() {
        collector.emit(repository.fetchScene(sceneId))
    }
}
