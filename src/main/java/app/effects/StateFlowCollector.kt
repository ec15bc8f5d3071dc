package app.effects

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects the snapshots of [flow] and calls [callback] for a `true` value
 * and [other] otherwise.
 */
class StateFlowCollector(
  private val flow: State<Boolean>,
  private val callback: () -> Unit,
  private val other: () -> Unit,
) {
  suspend fun collect() {
    // snapshotFlow emits the current value, then only values differing from the last.
    snapshotFlow { flow.value }.distinctUntilChanged()
      .collect { if (it == true) callback() else other() }
  }
}
