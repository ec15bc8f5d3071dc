/*
 * Passes every action on the view model's eventChannel to an EventDispatcher, and suspends for as
 * long as collection runs.
 */
package app.drararo

import app.game.insertwords.EventDispatcher

class CollectWordEvents(
    private val viewModel: SelbeFenViewModel,
) {
    suspend fun collectEvents(){
        viewModel.eventChannel.collect(EventDispatcher(viewModel,14))
    }
}
