/*
 * Serves as a text layout callback: invoke hands each TextLayoutResult to applyTextLayout, which
 * writes either a smaller size into sizeState or true into visibleState, never false.
 */
package app.overlay

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.text.TextLayoutResult

class TextShrinkSemantics(
    val sizeState: MutableState<Any>,
    val visibleState: MutableState<Boolean>,
    val kind: Int,
) :
    Function1<TextLayoutResult, Unit> {
    // Shrinks the text size by 10% while the text overflows, otherwise marks it as ready to show
    fun applyTextLayout(textLayoutResult: TextLayoutResult) {
        // sizeState must hold a TextUnit for kind 0, which checks height, and a Float for every
        // other kind, which checks width. Kinds 1, 2, 4 and unlisted values act alike.
        when (kind) {
            0 -> if (textLayoutResult.didOverflowHeight) {
                sizeState.value = (sizeState.value as TextUnit) * 0.9f
            } else visibleState.value = true

            1, 2, 4 -> if (textLayoutResult.didOverflowWidth) {
                sizeState.value = sizeState.value as Float * 0.9f
            } else visibleState.value = true
            // Kind 3 shrinks only above 12. For example, 13 with overflow becomes 11.7, and the
            // next result shows the text even if it still overflows.
            3 -> if (textLayoutResult.didOverflowWidth && sizeState.value as Float > 12f) {
                sizeState.value = sizeState.value as Float * 0.9f
            } else visibleState.value = true
            else -> if (textLayoutResult.didOverflowWidth) {
                sizeState.value = sizeState.value as Float * 0.9f
            } else visibleState.value = true
        }
    }

    override fun invoke(result: TextLayoutResult) {
        applyTextLayout(result)
    }
}
