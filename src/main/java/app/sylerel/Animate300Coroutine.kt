/*
 * Suspends while animating the value to 0 over 400 ms after a 300 ms delay, finishing at 700 ms.
 */
package app.sylerel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

suspend fun animate300Coroutine(anim: Animatable<Float, AnimationVector1D>) {
    anim.animateTo(0f, tween(durationMillis = 400, delayMillis = 300))
}
