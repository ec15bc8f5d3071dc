package app.quiz.frames

import app.quiz.model.FrameResult

/**
 * onSuccessAction takes the callback to run once the completion popup reports Done.
 */
data class RequirePracticeCompletion(
    val result: List<FrameResult>,
    val comboCount: Int,
    val onSuccessAction: (() -> Unit) -> Unit
) : SceneEvent()
