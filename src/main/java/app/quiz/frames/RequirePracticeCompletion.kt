/*
 * Scene event carrying the answers, combo count and a callback that receives the follow-up action.
 */
package app.quiz.frames

import answers.AnswerSource

data class RequirePracticeCompletion(
    val result: List<AnswerSource>,
    val comboCount: Int,
    val onSuccessAction: (() -> Unit) -> Unit
) : SceneEvent()
