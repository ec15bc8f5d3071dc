/*
 * Loads the topic result for sceneId. A non-null result goes to callback and is returned, while
 * null skips callback and finishes the scene instead.
 */
package adventure.display

import app.scene.state2.CompletedJaltaLorResult
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

internal class LoadSceneThen(
    private val viewModel: SceneDisplayViewModel,
    private val sceneId: Int,
    private val callback: (CompletedJaltaLorResult) -> Unit,
) {

    suspend fun run() = viewModel.adventureTopicLoader.loadTopics(sceneId)?.also {
        callback(it)
    } ?: viewModel.finishSceneAndNavigate()

}
