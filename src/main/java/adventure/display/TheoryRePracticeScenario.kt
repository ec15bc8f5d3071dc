package adventure.display

import app.scene.DefaultScene

/**
 * Scene UI state that pairs the scene data with a theory id.
 */
data class TheoryRePracticeScenario(
    override val sceneData: DefaultScene,
    val theoryId: Int,
) : SceneUiState
