/*
 * Mutable per-item state that the click, layout, animation and error handlers in this package read
 * and write.
 */
package app.ui.animation2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow

class ClickableState(

    val index        : Int,
    val subject      : MutableSharedFlow<Any>,
    val shouldPlayClickSound     : MutableState<Boolean>
)  {

    val pressState =mutableStateOf(PressState.DEFAULT)
    val visualState =mutableStateOf<OffsetTarget>(NoOffset)
    var offsetX: Float = 0f
    var offsetY: Float = 0f
    /**
     * Set by a kind 0 click and cleared by the error handler.
     */
    var isAnimating: Boolean = false
}
