/*
 * Maps repetition popup choices to scene actions: repeating theory or practice emits an event, the
 * practice one tagged with the round kind, while Close calls closePractice.
 */
package app.quiz.frames

import app.quiz.repetition.RepetitionAction

internal fun PracticeViewModel.repetitionActionHandler(isPracticeRound: Boolean): suspend (RepetitionAction) -> Unit = { action ->
    if (action == RepetitionAction.RepeatTheory) {
        events.tryEmit(RepeatTheory)
    } else if (action == RepetitionAction.Close) {
        closePractice()
    } else if (action == RepetitionAction.RepeatPractice) {
        events.tryEmit(RepeatPractice(isPracticeRound))
    }
}
