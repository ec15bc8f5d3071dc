package wordhint

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow
import app.ui6.StateEffectHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects changes of the given state and hands them to the hint state handler.
 */
suspend fun collectOffsetFlowCoroutine(
    scope: CoroutineScope,
    offsetAnimatable: MutableFloatState,
    hintState: WordHintState
) {
    // snapshotFlow emits only when the read value changes, and collect suspends until the flow
    // completes or the caller is cancelled.
    snapshotFlow { offsetAnimatable.floatValue }.distinctUntilChanged()
        .collect(StateEffectHandler(hintState, 9, scope))
}
