/*
 * On WrongFrameEvent.Next, reports the mistake count and advances the current bundle through
 * sendMistakeAlert.
 */
package app.quiz.frames

import app.composables2.WrongFrameEvent

internal fun PracticeViewModel.wrongFrameHandler(): suspend (WrongFrameEvent) -> Unit = { event ->
    if (event == WrongFrameEvent.Next) {
        sendMistakeAlert()
    }
}
