/*
 * Collects the scene's answer flow through an EventDispatcher bound to that scene; because a
 * shared flow never completes, observe suspends until its coroutine is cancelled.
 */
package game.sentence

import game.sentence.MakeASentenceScene
import app.game.insertwords.EventDispatcher

class AnswerObserverCoroutine(
    private val outerThis: MakeASentenceScene
) {
    suspend fun observe(){
        outerThis.answerFlow.collect(
            EventDispatcher(
                outerThis,
                2
            )
        )
    }  
}
