/*
 * Turns the item's offsetState into a snapshot flow, passes it through k0_2.L and collects it with
 * an OffsetChangeCollector.
 */
package practice.drag

import actions.ActionHolder
import androidx.compose.runtime.snapshotFlow
import effects.OffsetChangeCollector
import kotlinx.coroutines.CoroutineScope
import positioning.PositionProvider
import w6.k0_2

class ItemFlowCollector(
    private val item: DraggableItemViewModel,
    private val positionProvider: PositionProvider,
    private val gestureState: ActionHolder
) {
    // Follows changes of the item's offset state.
    suspend fun invoke(scope: CoroutineScope) {
        // Kind 2 reads offsetState.value, so the snapshot flow emits each time that state gets a
        // new value.
        k0_2.L(snapshotFlow(ItemActionLambda(item, 2)))
            .collect(OffsetChangeCollector(positionProvider, item, gestureState, 6))
    }
}
