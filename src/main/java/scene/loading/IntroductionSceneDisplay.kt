/*
 * A loading state that carries a SceneViewModel for display.
 */
package scene.loading

import app.scene.viewmodel.SceneViewModel
import loading.LoadingUiState

data class IntroductionSceneDisplay(
    val contentViewModel: SceneViewModel
) : LoadingUiState
