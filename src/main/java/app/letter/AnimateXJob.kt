/*
 * Animates the float linearly over 300 milliseconds to the offsetX of an OffsetResult; any other
 * OffsetResultBase throws ClassCastException.
 */
package app.letter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun animateX(animatable: Animatable<Float, AnimationVector1D>, offsets: OffsetResultBase) {
    animatable.animateTo((offsets as OffsetResult).offsetX, tween(300, easing = LinearEasing))
}
