/*
 * Scene state for a full scene that also carries an auto-play flag, with value-based equals,
 * hashCode and toString like a data class. specState exposes the scene as a SceneContentItem for
 * readers such as the contentId lookups in OfferClickAction.
 */
package adventure.display

import androidx.compose.runtime.MutableState
import app.scene.SceneContentItem

class FullSceneByIdScenario(
    val sceneData: SceneContentItem,
    val autoPlayEnabled: MutableState<Boolean>
) : SceneUiState {

    override val specState: SceneContentItem = sceneData

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is FullSceneByIdScenario -> false

        sceneData != other.sceneData -> false
        autoPlayEnabled != other.autoPlayEnabled -> false

        else -> true
    }

    override fun hashCode() = sceneData.hashCode()
        .let { 31 * it + autoPlayEnabled.hashCode() }

    override fun toString() =
        "FullSceneByIdScenario(sceneData=$sceneData, autoPlayEnabled=$autoPlayEnabled)"
}
