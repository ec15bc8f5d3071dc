/*
 * Pairs a DefaultScene story part with a Compose MutableState auto-play flag, and exposes the
 * scene as specState for the scene display.
 */
package adventure.display

import app.scene.DefaultScene

class StoryPartScenario(val sceneData: DefaultScene, val autoPlayEnabled: androidx.compose.runtime.MutableState<Boolean>) : SceneUiState {
    override val specState get() = sceneData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StoryPartScenario) return false
        if (sceneData != other.sceneData) return false
        // The flag holders are compared through their own equals and their current value is not
        // read, so toggling auto-play does not go through this check.
        if (autoPlayEnabled != other.autoPlayEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = sceneData.hashCode()
        result = 31 * result + autoPlayEnabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "StoryPartScenario(sceneData=$sceneData, autoPlayEnabled=$autoPlayEnabled)"
    }


}
