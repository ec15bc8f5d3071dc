/*
 * Pairs a DefaultScene with a flag telling whether the practice part was completed, and exposes
 * the scene as specState.
 */
package adventure.display

import app.scene.DefaultScene

class PracticePartScenario(
    val sceneData: DefaultScene, val wasCompleted: Boolean,
) : SceneUiState {
    override val specState get() = sceneData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PracticePartScenario) return false
        if (sceneData != other.sceneData) return false
        return wasCompleted == other.wasCompleted
    }

    override fun hashCode(): Int {
        var result = sceneData.hashCode()
        // Both fields take part in the hash, as they do in equals, so two instances that differ
        // only in wasCompleted are unequal.
        result = 31 * result + wasCompleted.hashCode()
        return result
    }

    override fun toString(): String {
        return "PracticePartScenario(sceneData=$sceneData, wasCompleted=$wasCompleted)"
    }


}
