/*
 * Suspends while the view model builds the answer frames for sceneId, then hands the list straight
 * to callback.
 */
package adventure.display

import answers.AnswerSource
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

internal class LoadListThen(
    private val viewModel: SceneDisplayViewModel,
    private val sceneId: Int,
    private val callback: (List<AnswerSource>) -> Unit,
) {

    suspend fun run() = callback(viewModel.sceneFrameBuilder.buildSceneFrames(sceneId))

}
