/*
 * Passes every value from the scene image cache's observed flow to a SceneFlowCollector of kind 1.
 */
package adventure.display

import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

internal class ProgressObserver(
    private val viewModel: SceneDisplayViewModel,
) {
    suspend fun run() {
        viewModel.sceneImageCache.observe().collect(SceneFlowCollector(viewModel, 1))
    }
}
