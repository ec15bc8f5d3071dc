/*
 * Holds one function object for two kinds of receiver, and the constructor used picks which. The
 * first sets progress-bar semantics: it clamps amplitude into the range and passes index as the
 * step count. The second applies a carousel page transition to a graphics layer, taking
 * translation, clip shape, scale and alpha from the page's offset. The range field holds either
 * the float range or the CarouselState, and invoke casts it according to kind.
 */
package app.compose4

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import app.carousel.CarouselState
import app.carousel.effects.pageOffset
import app.geometry.packDimensions
import app.shapes.PageRevealShape
import kotlin.math.abs

// Kind 0 sets progress semantics; kind 1 applies the page transition to a graphics layer.
class ShakeModifierLambda : Function1<Any, Unit> {

    constructor(amplitude: Float, valueRange: ClosedFloatingPointRange<Float>, index: Int) {
        this.kind = 0
        this.amplitude = amplitude
        this.range = valueRange
        this.index = index
    }

    val index: Int
    val amplitude: Float
    val range: Any
    val kind: Int

    constructor(amplitude: Float, index: Int, state: CarouselState) {
        this.kind = 1
        this.range = state
        this.index = index
        this.amplitude = amplitude
    }

    override fun invoke(target: Any) {
        when (kind) {
            0 -> {
                val receiver = target as SemanticsPropertyReceiver
                @Suppress("UNCHECKED_CAST")
                val valueRange = range as ClosedFloatingPointRange<Float>
                // For example, amplitude 1.4 in 0f..1f gives 1f, and -0.2 gives 0f.
                val current = amplitude.coerceIn(valueRange)
                receiver.progressBarRangeInfo = ProgressBarRangeInfo(current, valueRange, index)
            }
            else -> {
                val layer = target as GraphicsLayerScope
                val state = range as CarouselState
                val offset = pageOffset(state, index)
                // Shifts the page by its width times the offset; for example, offset 0.5 on a 300
                // px layer moves it 150 px.
                layer.translationX = layer.size.width * offset
                val leadingOffset = pageOffset(state, index)
                // Only a negative offset shrinks the reveal, so -0.25 leaves visible at 0.75,
                // while any positive offset keeps it at 1.
                val clamped = if (leadingOffset > 0f) 0f else leadingOffset
                layer.shadowElevation = 20f
                val visible = 1f - abs(clamped)
                val shapeSize = packDimensions(layer.size.width, amplitude)
                layer.shape = PageRevealShape(visible, shapeSize)
                layer.clip = true
                // Scale grows with distance from the center, so an offset of 0.5 or -0.5 gives
                // 1.2.
                val scale = abs(abs(pageOffset(state, index))) * 0.4f + 1f
                layer.scaleX = scale
                layer.scaleY = scale
                val trailingOffset = pageOffset(state, index)
                // A positive offset fades the page, so 1 gives alpha 0.5 and 2 gives 0, while a
                // zero or negative offset keeps alpha at 1.
                layer.alpha = (2f - (if (trailingOffset < 0f) 0f else trailingOffset)) / 2f
            }
        }
    }

}
