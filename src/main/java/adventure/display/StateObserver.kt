/*
 * Collects every update from the playback controller's repository through a SceneFlowCollector of
 * kind 0, and stays suspended while the flow is being collected.
 */
package adventure.display

import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

internal class StateObserver(
    private val viewModel: SceneDisplayViewModel,
) {
    suspend fun run() {
        viewModel.scenePlaybackController.repository.updates.collect(
            SceneFlowCollector(
                viewModel,
                0
            )
        )
    }
}
