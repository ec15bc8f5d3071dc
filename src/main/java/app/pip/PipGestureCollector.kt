/*
 * Follows controller.offset and eases two Animatables toward each new value. X and Y run in
 * separate launched coroutines, so both axes move together, and distinctUntilChanged drops equal
 * consecutive offsets.
 */
package app.pip

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged

class PipGestureCollector(private val controller: PipController, private val animX: Animatable<Float, AnimationVector1D>, private val animY: Animatable<Float, AnimationVector1D>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Animate both axes towards every new offset
        snapshotFlow(PipActionLambda(controller, 0)).distinctUntilChanged().collect { offset ->
            coroutineScope.launch(block = PipAnimateXCoroutine(animX, offset as Offset))
            // The cast on the previous line already smart-casts offset, so no second cast is
            // needed; the lambda itself returns Any?.
            coroutineScope.launch(block = PipAnimateYCoroutine(animY, offset))
        }
    }
}
