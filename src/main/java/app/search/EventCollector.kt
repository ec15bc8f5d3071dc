package app.search

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects the typing view model's events. Each event is the index of the letter item to bring
 * into view (sent by ItemCollector and SearchUpdateJob); the scroll runs in [scope] so collection
 * goes on at once. RunSearchJob builds it with kind 2.
 */
class EventCollector(
    private val state: TypingViewModel,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.launch { ScrollToIndexJob(listState, value as Int).run() }
    }
}
