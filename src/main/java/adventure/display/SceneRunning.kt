/*
 * A SceneBase state holding the SceneUiState that handlers assign to sceneState.
 */
package adventure.display

data class SceneRunning(
    val sceneDisplayScenario: SceneUiState
) : SceneBase()
