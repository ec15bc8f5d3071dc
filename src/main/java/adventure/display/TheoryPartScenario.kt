/*
 * Wraps a DefaultScene as the theory part's SceneUiState. With no other field, equality, hash code
 * and text form depend only on the scene, so two wrappers of equal scenes are equal.
 */
package adventure.display

import app.scene.DefaultScene

class TheoryPartScenario(
    val sceneData: DefaultScene,
) : SceneUiState {
    override val specState get() = sceneData

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TheoryPartScenario) return false
        if (sceneData != other.sceneData) return false
        return true
    }

    override fun hashCode(): Int {
        return sceneData.hashCode()
    }

    override fun toString(): String {
        return "TheoryPartScenario(sceneData=$sceneData)"
    }

}
