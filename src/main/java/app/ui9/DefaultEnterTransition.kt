package app.ui9

import androidx.compose.animation.a_2
import app.audio3.AnimationSpecs
import graphics.TransformOrigin

object DefaultEnterTransition : Function1<TransitionScope?, SizeSpec> {
    override fun invoke(target: TransitionScope?): SizeSpec {
        // Fade and scale use the same tween arguments, 220 and 90, so they stay in step.
        val fadeSpec = a_2.d(AnimationSpecs.tween(220, 90, null, 4), 2)
        val scaleSpec = AnimationSpecs.tween(220, 90, null, 4)
        val scale = ScaleTransition(
            scale = 0.92f,
            transformOrigin = TransformOrigin.DEFAULT,
            animationSpec = scaleSpec
        )
        val data = TransitionData(scale = scale)
        val fadeIn = fadeSpec.plus(EnterTransition(data))
        val slideSpec = a_2.e(AnimationSpecs.tween(90, 0, null, 6), 2)
        // A defaults value of 12 sets bits 4 and 8: the fraction is reset to 0 and the default
        // size transform is added.
        return SizeSpec(fadeIn, slideSpec, 0.0f, 12)
    }
}
