/*
 * Holds the state shared by the click feedback lambdas and coroutines. Plain fields record the
 * anchor, the layout positions and whether a press or click is pending, while the MutableState
 * fields hold the sound flag, the press offset and the press state.
 */
package app.feedback

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import app.ui.animation2.PressState
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds all state for the click feedback composable.
 */
class ClickFeedbackState(shouldPlayClickSound: MutableState<Boolean>, val key: String?, val subject: MutableSharedFlow<Any?>) {
    var anchorX: Float = 0f
    var pressed: Boolean = false
    var clickPending: Boolean = false
    val playClickSound: MutableState<Boolean> = shouldPlayClickSound
    val pressOffset: MutableState<Offset> = mutableStateOf(Offset.Zero)
    var lastOffset: Offset = Offset.Zero
    var startOffset: Offset = Offset.Zero
    val pressedState: MutableState<PressState> = mutableStateOf(PressState.DEFAULT)
}
