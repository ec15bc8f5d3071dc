/*
 * Pairs a QuizScene with a Compose MutableState flag for auto-play, and exposes the scene as
 * specState for the scene display.
 */
package adventure.display

import app.scene.QuizScene

class QuizSceneScenario(
    val sceneData: QuizScene, val autoPlayEnabled: androidx.compose.runtime.MutableState<Boolean>
) : SceneUiState {
    override val specState get() = sceneData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuizSceneScenario) return false
        if (sceneData != other.sceneData) return false
        // The MutableState holders are compared through their own equals and their current .value
        // is never read, so toggling the flag does not go through this comparison.
        if (autoPlayEnabled != other.autoPlayEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sceneData.hashCode()
        result = 31 * result + autoPlayEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuizSceneScenario(sceneData=$sceneData, autoPlayEnabled=$autoPlayEnabled)"
    }


}
