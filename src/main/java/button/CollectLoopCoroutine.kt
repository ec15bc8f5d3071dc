/*
 * Watches the button's selected offset and, on each change, animates the two axis Animatables
 * toward it or back to zero.
 */
package button

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal suspend fun collectLoopCoroutine(coroutineScope: CoroutineScope, state: ButtonState, offsetXAnimatable: Animatable<Float, AnimationVector1D>, offsetYAnimatable: Animatable<Float, AnimationVector1D>) {
    // distinctUntilChanged drops repeats of an equal value. Each axis gets its own launched
    // coroutine, so both move together and collect is not held up. A new animateTo cancels the one
    // running on that Animatable.
    snapshotFlow { state.getSelectedState().value }.distinctUntilChanged().collect { target ->
        if (target is OffsetResult) {
            coroutineScope.launch { animateToOffsetXCoroutine(offsetXAnimatable, target) }
            coroutineScope.launch { animateToOffsetYCoroutine(offsetYAnimatable, target) }
        } else {
            // Anything but an OffsetResult sends both axes back to 0.
            coroutineScope.launch { fadeToZeroCoroutine(offsetXAnimatable) }
            coroutineScope.launch { fadeToZeroAltCoroutine(offsetYAnimatable) }
        }
    }
}
