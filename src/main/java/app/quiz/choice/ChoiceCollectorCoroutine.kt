/*
 * Suspends for as long as it collects the owner's choice events into an EventDispatcher.
 */
package app.quiz.choice

import app.game.insertwords.EventDispatcher

class ChoiceCollectorCoroutine(val owner: TrueFalseFrameState) {

    suspend operator fun invoke() {
        owner.choiceState.collect(EventDispatcher(owner, 6))
    }
}
