/*
 * On Done, sends the mistake alert before running the completion callback; other events are
 * ignored.
 */
package app.quiz.frames

import app.quiz.combo.PracticeEvent

internal fun PracticeViewModel.comboCompletionHandler(onCompleted: () -> Unit): suspend (PracticeEvent) -> Unit = { event ->
    if (event == PracticeEvent.Done) {
        sendMistakeAlert()
        onCompleted()
    }
}
