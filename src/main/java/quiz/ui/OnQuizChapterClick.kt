/*
 * An action carrying a tapped chapter scene and its loading-state callback.
 */
package quiz.ui

import app.scene.SceneContentItem

data class OnQuizChapterClick(
    val quizScene: SceneContentItem,
    val changeLoadingState: (Boolean) -> Unit,
) : QuizAction()
