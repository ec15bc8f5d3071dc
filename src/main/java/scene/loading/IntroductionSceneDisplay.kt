package scene.loading

import app.scene.viewmodel.SceneViewModel

/**
 * Set as loadingState only when LoadingDataCoroutine finds frames.
 */
data class IntroductionSceneDisplay(
    val contentViewModel: SceneViewModel
) : BuildSceneFramesContinuation
