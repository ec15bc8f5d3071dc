/*
 * A SceneUiState pairing a DefaultScene with a theory id; specState returns that same scene.
 */
package adventure.display

import app.scene.DefaultScene
import app.scene.SceneContentItem

data class TheoryRePracticeScenario(
    val sceneData: DefaultScene,
    val theoryId: Int,
) : SceneUiState {
    override val specState: SceneContentItem get() = sceneData
}
