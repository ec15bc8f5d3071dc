/*
 * Scene state holding only one scene. It equals another instance exactly when their scene data are
 * equal, and it takes its hash from the scene data alone to match.
 */
package adventure.display

import app.scene.SceneContentItem

internal class GameByIdScenario(val sceneData: SceneContentItem) : SceneUiState {

    override val specState: SceneContentItem = sceneData

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is GameByIdScenario -> false

        sceneData != other.sceneData -> false

        else -> true
    }

    override fun hashCode() = sceneData.hashCode()

    override fun toString() = "GameByIdScenario(sceneData=$sceneData)"
}
