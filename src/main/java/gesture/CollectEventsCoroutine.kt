/*
 * Passes each item from eventCh to onEvent in arrival order.
 */
package gesture

suspend fun runCollectEvents(viewModel: WordSearchViewModel) {
    viewModel.eventCh.collect { item -> viewModel.onEvent(item) }
}
