/*
 * Click handler that pauses further clicks during a debounce. When the flag is set and the
 * debounce is positive, it clears the flag and launches a delay that sets it back. It calls the
 * wrapped onClick in every case.
 */
package app.clicksound

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ClickDebounceAction(
    val onClick: () -> Unit,
    private val enabledState: MutableState<Boolean>,
    private val debounceMillis: Long,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        if (enabledState.value) {
            // A debounce of zero or less never touches the flag. For example, 500 clears the flag
            // now and restores it 500 ms later in the given scope.
            if (debounceMillis > 0L) {
                enabledState.value = false
                scope.launch {
                    ReEnableDelay(
                        delayMillis = debounceMillis,
                        enabledState = enabledState
                    ).invoke()
                }
            }
        }
        onClick()
    }
}
