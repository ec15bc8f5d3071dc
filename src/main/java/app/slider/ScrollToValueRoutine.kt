/*
 * Animates from one value to another, starting with velocity delta, and feeds each frame into a
 * drag.
 */
package app.slider

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.gestures.DragScope

class ScrollToValueRoutine(
    private val from: Float,
    private val to: Float,
    private val delta: Float
) {
    suspend fun run(dragScope: DragScope) {
        var latestValue = from
        Animatable(from).animateTo(to, defaultSpec, delta) {
            // Only the change since the previous frame is dragged: going from 10 through 12 then
            // 15 drags by 2 then 3.
            dragScope.dragBy(value - latestValue)
            latestValue = value
        }
    }
}
