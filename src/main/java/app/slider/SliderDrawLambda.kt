/*
 * Captures the arguments of one SliderKt.strokeWidth call so that it can be run again later with a
 * given Composer.
 */
package app.slider

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.ComposeUtils.updateChangedFlags

class SliderDrawLambda(
    private val onValueChange: (Float) -> Float,
    private val range: ClosedFloatingPointRange<Float>,
    private val bounds: ClosedFloatingPointRange<Float>,
    private val valueState: MutableState<Float>,
    private val fraction: Float,
    private val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, gradientKey: Int) {
        // The Int passed to invoke is ignored. The captured flags get bit 0 set before they go
        // through updateChangedFlags.
        SliderKt.strokeWidth(this.onValueChange, this.range, this.bounds, this.valueState, this.fraction, composer, updateChangedFlags(this.flags or 1))
    }
}
