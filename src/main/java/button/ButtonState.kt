/*
 * Holds one button's data: the click-pending flag and the measured position as plain fields, and
 * the pressed and selected status as Compose snapshot state, so composition and snapshotFlow
 * readers see their changes.
 */
package button

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import events.ButtonClickEvent
import kotlinx.coroutines.flow.MutableSharedFlow

class ButtonState(
    val enabled: Boolean,
    val subject: MutableSharedFlow<ButtonClickEvent>,
    val shouldPlayClickSound: State<Boolean>,
) {
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f
    /**
     * StateLambda sets this to true when it emits a click, and ClickSoundStopLambda clears it.
     */
    private var clickPending: Boolean = false
    private val pressedState: MutableState<ItemStatus> = mutableStateOf(ItemStatus.DEFAULT)
    /**
     * Starts at NoOffset; offsets move to a target only when this holds an OffsetResult.
     */
    private val selectedState: MutableState<ButtonOffset> = mutableStateOf(NoOffset.INSTANCE)

    fun getClickPending(): Boolean {
        return clickPending
    }

    fun setClickPending(newValue: Boolean) {
        clickPending = newValue
    }

    fun getPressedState(): MutableState<ItemStatus> {
        return pressedState
    }

    /**
     * Returns the MutableState itself, so callers can assign a new ButtonOffset to start the
     * offset animations.
     */
    fun getSelectedState(): MutableState<ButtonOffset> {
        return selectedState
    }

    fun getOffsetX(): Float {
        return offsetX
    }

    fun setOffsetX(newValue: Float) {
        offsetX = newValue
    }

    fun getOffsetY(): Float {
        return offsetY
    }

    fun setOffsetY(newValue: Float) {
        offsetY = newValue
    }
}
