/*
 * An action carrying a tapped scene and its loading-state callback.
 */
package quiz.ui

import app.scene.SceneContentItem

data class OnSceneClick(
    val scene: SceneContentItem,
    val changeLoadingState: (Boolean) -> Unit,
) : QuizAction()
