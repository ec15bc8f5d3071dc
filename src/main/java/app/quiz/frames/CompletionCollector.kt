/*
 * Builds an event handler that runs the callback only on PracticeEvent.Done.
 */
package app.quiz.frames

import app.quiz.combo.PracticeEvent

internal fun completionHandler(onCompleted: () -> Unit): suspend (PracticeEvent) -> Unit = { event ->
    if (event == PracticeEvent.Done) {
        onCompleted()
    }
}
