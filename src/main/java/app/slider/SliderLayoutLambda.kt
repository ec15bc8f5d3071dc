/*
 * Holds every argument of one SliderKt.SliderLayout call and replays it with a given Composer, so
 * the layout can be composed again with the same inputs.
 */
package app.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier

class SliderLayoutLambda(
    private val value: Float,
    private val onValueChange: (Float) -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val steps: Int,
    private val onValueChangeFinished: Function0<Unit>?,
    private val isDarkTheme: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val modifierFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, gradientKey: Int) {
        // Only modifierFlags gains bit 0 and goes through updateChangedFlags. defaultFlags is
        // passed on unchanged, and the Int argument of invoke is not used.
        SliderKt.SliderLayout(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.steps, this.onValueChangeFinished, this.isDarkTheme, this.interactionSource, composer, updateChangedFlags(this.modifierFlags or 1), this.defaultFlags)
    }
}
