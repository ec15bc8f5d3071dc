package wordhint

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Text layout callback that measures the laid-out text and moves the hint offset.
 * [mode] 0 follows the current offset, any other value sets the last offset
 * while the animation is at rest.
 */
class TextLayoutLambda(
    private val state: Density,
    private val density: TextMeasurer,
    private val offsetSpec: Float,
    private val hintState: WordHintState,
    private val scope: CoroutineScope,
    private val mode: Int
) : Function1<TextLayoutResult, Unit> {
    /**
     * The text is measured again with the layout's own text and style, so the offset follows the
     * current content of the text field.
     */
    override fun invoke(textLayoutResult: TextLayoutResult) {
        val layoutInput = textLayoutResult.layoutInput
        val text = layoutInput.text
        val style = layoutInput.style
        // This local shadows the constructor property of the same name for the rest of the method.
        val density = density.measure(
            text = text,
            style = style,
            density = state
        )
        // Measured text width plus the fixed offset
        val offsetPx = density.size.width + offsetSpec

        when (mode) {
            0 -> {
                hintState.currentOffset = offsetPx
                // Unless canExpand is set, the offset only animates when it grows: offset 120
                // after lastOffset 136 stays put.
                if (hintState.canExpand || offsetPx > hintState.lastOffset) {
                    // onTextLayout cannot suspend, so the animation runs in the scope; a newer
                    // animateTo cancels an older one.
                    scope.launch { animateCurrentOffsetCoroutine(hintState, offsetPx) }
                }
            }
            else -> {
                // Runs only while the animatable sits exactly at 0f, its start value, so later
                // layouts never move lastOffset.
                if (hintState.offsetAnimatable.value == 0f) {
                    hintState.lastOffset = offsetPx
                    scope.launch { animateLastOffsetCoroutine(hintState, offsetPx) }
                }
            }
        }
    }
}
