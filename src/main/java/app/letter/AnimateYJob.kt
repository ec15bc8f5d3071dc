/*
 * Animates the float linearly over 300 milliseconds to the offsetY of an OffsetResult; any other
 * OffsetResultBase throws ClassCastException.
 */
package app.letter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

suspend fun animateY(animatable: Animatable<Float, AnimationVector1D>, offsets: OffsetResultBase) {
    animatable.animateTo((offsets as OffsetResult).offsetY, tween(300, easing = LinearEasing))
}
