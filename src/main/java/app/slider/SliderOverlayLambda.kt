/*
 * Captures the arguments of one SliderKt.SliderLabelBox call so it can be composed again with a
 * given Composer.
 */
package app.slider

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import androidx.compose.ui.Modifier

class SliderOverlayLambda(
    private val top: Float,
    private val bottom: Float,
    private val interactionSource: MutableInteractionSource,
    private val isDarkTheme: Boolean,
    private val sliderScaleModifier: Modifier,
    private val squareViewHelper: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, gradientKey: Int) {
        // The Int argument of invoke is unused. Only the captured flags, with bit 0 set, go
        // through updateChangedFlags.
        SliderKt.SliderLabelBox(this.top, this.bottom, this.interactionSource, this.isDarkTheme, this.sliderScaleModifier, composer, updateChangedFlags(this.squareViewHelper or 1))
    }
}
