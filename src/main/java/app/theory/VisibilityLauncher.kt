/*
 * Watches isTransitioning through snapshotFlow and passes each change to VisibilityCollector, so
 * each time it turns true it is reset five seconds later.
 */
package app.theory

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Suppress("UNCHECKED_CAST")
suspend fun VisibilityLauncher(state: TheoryPresenter, viewProvider: CoroutineScope) {
    (snapshotFlow(
        VisibilityToggleAction(state = state, mode = 0)
    ) as Flow<Boolean>).distinctUntilChanged().collect(VisibilityCollector(state = state))
}
