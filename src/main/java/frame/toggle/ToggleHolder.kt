package frame.toggle

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import k40.e0_2
import k40.l0_2

class ToggleHolder(
    val label: String,
    val enabled: Boolean,
    callback: l0_2
) {
    val callback: e0_2 = callback
    /**
     * Starts false, so case 0 emits nothing until this is set.
     */
    val state: MutableState<Boolean> = mutableStateOf(false)
}
