package app.search

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

class RunSearchJob(private val state: TypingViewModel, private val listState: LazyListState) {
    // The events flow never completes, so this never returns.
    suspend fun run(scope: CoroutineScope): Nothing {
        // Each event goes to an EventCollector of kind 2 holding listState and scope.
        state.events.collect(EventCollector(state, scope, listState, 2))
    }
}
