/*
 * Groups the Compose state and the shared event flow that the status renderers, invokers and
 * handlers read and change.
 */
package app.status

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.player.ui.DisplayMode
import kotlinx.coroutines.flow.MutableSharedFlow

class StatusState(
    val statusFlow: MutableState<DisplayMode>,
    val secondaryFlow: MutableState<*>,
    val tertiaryFlow: MutableState<*>,
    val scope: MutableSharedFlow<Any>
) {
    val elapsedMillis = mutableStateOf(0L)
    val durationMillis = mutableStateOf(0L)
    /**
     * This starts as true, so the first distinct value that StatusFlowCollector receives fades the
     * content in.
     */
    val isEnabled = mutableStateOf(true)
    val isExpanded = mutableStateOf(false)
    val isVisible = mutableStateOf(false)
    val isFaded = mutableStateOf(false)
    val dragPositionMillis = mutableStateOf(0L)
    /**
     * This copies the DisplayMode once, at construction. Later writes to statusFlow do not update
     * it.
     */
    val displayedTime = mutableStateOf(statusFlow.value)
}
