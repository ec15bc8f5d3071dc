/*
 * Collects the view model's choiceEvents into an EventDispatcher built with 3, and suspends until
 * cancelled.
 */
package app.millionaire

import app.game.insertwords.EventDispatcher

class MillionaireCollectFlow(private val viewModel: MillionaireViewModel) {
    suspend operator fun invoke() {
        viewModel.choiceEvents.collect(EventDispatcher(viewModel, 3))
    }
}
