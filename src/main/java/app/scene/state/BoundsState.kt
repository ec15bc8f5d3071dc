package app.scene.state

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/**
 * Scroll bounds of a scrolled text: the current offset and the largest offset it may reach.
 */
internal class BoundsState(initialOffset: Float = 0f) {
    private val offsetState: MutableFloatState = mutableFloatStateOf(initialOffset)

    val maximum: MutableFloatState = mutableFloatStateOf(0f)

    fun offset(): Float = offsetState.floatValue
}
