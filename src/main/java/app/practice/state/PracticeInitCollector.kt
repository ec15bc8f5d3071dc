/*
 * Watches the view model's taskState as a flow that skips repeated values, and suspends while it
 * collects them until its coroutine is cancelled; each value is read and dropped.
 */
package app.practice.state

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class PracticeInitCollector(
    val controller: PracticeScreenViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { controller.taskState.value }
            .distinctUntilChanged()
            .collect { }
    }
}
