/*
 * Scene state for an introduction scene plus an auto-play flag, compared field by field. specState
 * widens the IntroductionScene to SceneContentItem for shared readers.
 */
package adventure.display

import androidx.compose.runtime.MutableState
import app.scene.IntroductionScene
import app.scene.SceneContentItem

class IntroductionSceneScenario(
    val sceneData: IntroductionScene,
    val autoPlayEnabled: MutableState<Boolean>
) : SceneUiState {

    override val specState: SceneContentItem = sceneData

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is IntroductionSceneScenario -> false

        sceneData != other.sceneData -> false
        autoPlayEnabled != other.autoPlayEnabled -> false

        else -> true
    }

    /**
     * The hash is 31 times the scene hash plus the flag's hash, combining the same two fields that
     * equals compares.
     */
    override fun hashCode() = sceneData.hashCode()
        .let { 31 * it + autoPlayEnabled.hashCode() }

    override fun toString() =
        "IntroductionSceneScenario(sceneData=$sceneData, autoPlayEnabled=$autoPlayEnabled)"
}
