package ui.controls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the list position and visibility flags for the controls collectors. Only the MutableState
 * fields are seen by snapshotFlow.
 */
internal class ControlsState {
    public var index: Int = 0
    public var progress: Float = 0.0f
    /**
     * Typed as Any; starts as an empty list.
     */
    public val mode: MutableState<Any> = mutableStateOf(emptyList<Any>())
    public val visible: MutableState<Boolean> = mutableStateOf(false)
    public val enabled: MutableState<Boolean> = mutableStateOf(false)
}
