/*
 * Watches the listening flag and passes each change to ListeningFlagCollector, suspending until
 * cancelled.
 */
package pronunciation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

class ObserveFlagLambda(private val state: MutableState<Boolean>) {
    suspend fun observe() = snapshotFlow { state.value }.distinctUntilChanged().collect(ListeningFlagCollector(state))
}
