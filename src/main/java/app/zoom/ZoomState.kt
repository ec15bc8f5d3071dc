package app.zoom

import androidx.compose.runtime.mutableStateOf
import button.ButtonState

/**
 * Offsets and current item are plain fields, not Compose state, so changing them triggers no
 * recomposition.
 */
class ZoomState(
    val enabled: Boolean
) {
    var currentItem: ButtonState? = null

    // Отслеживание смещения
    var offsetX: Float = 0.0f
    var offsetY: Float = 0.0f

    init {
        // The created state is not kept
        mutableStateOf(ZoomMode.DEFAULT)
    }
}
