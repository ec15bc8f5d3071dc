/*
 * Builds the same SizeSpec on every call, whatever scope it is given.
 */
package app.ui9

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.core.tween
import androidx.compose.ui.graphics.TransformOrigin

object DefaultEnterTransition : Function1<AnimatedContentTransitionScope<*>?, SizeSpec> {
    override fun invoke(target: AnimatedContentTransitionScope<*>?): SizeSpec {
        // The enter side fades in over 220 ms after a 90 ms delay, joined with a scale up from
        // 0.92 about the center on the same timing.
        val fadeSpec = fadeIn(tween(220, 90))
        val scaleSpec = tween<Float>(220, 90)
        val scale = scaleIn(
            initialScale = 0.92f,
            transformOrigin = TransformOrigin.Center,
            animationSpec = scaleSpec
        )
        val fadeIn = fadeSpec.plus(scale)
        val slideSpec = fadeOut(tween(90))
        // The exit side fades out over 90 ms, and defaults 12 sets bits 4 and 8, so the fraction
        // is reset to zero and the default size transform is added.
        return SizeSpec(fadeIn, slideSpec, 0.0f, 12)
    }
}
