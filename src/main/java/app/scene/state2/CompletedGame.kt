/*
 * One game's outcome: id, correctness and an optional client answer.
 */
package app.scene.state2

import answers.AnswerValue

data class CompletedGame(
    val gameId: Int,
    val correct: Boolean,
    val clientAnswer: AnswerValue?
)
