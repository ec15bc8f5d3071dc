/*
 * Fills a composable slot with either the clue or the caller's default content. When showHint is
 * set, the clue is shown in parentheses on one centred line. Its layout result goes to a
 * TextLayoutLambda in mode 1, which measures the text. Only while the offset animation still sits
 * at zero does that callback record the width plus offset as lastOffset and animate toward it.
 */
package wordhint

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Density
import colors.LayoutInfo
import components.toSp
import kotlinx.coroutines.CoroutineScope
import app.theme.AppFonts

/**
 * Shows the clue in parentheses when [showHint] is set, otherwise the given default text.
 */
class DefaultTextSlot(
    private val showHint: Boolean,
    private val hintState: WordHintState,
    private val style: LayoutInfo,
    private val textStyle: Density,
    private val density: TextMeasurer,
    private val offset: Float,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke(
        defaultText: @Composable () -> Unit
    ) {
        if (showHint) {
            // A missing clue leaves this null, so the Text below shows an empty string.
            val clueText = hintState.clue.clue?.let { "($it)" }

            Text(
                text = clueText ?: "",
                color = style.getTertiaryColor().copy(alpha = 0.6f),
                fontSize = 18f.toSp(),
                fontFamily = AppFonts.firaSansCondensedRegular,
                textAlign = TextAlign.Center,
                maxLines = 1,
                onTextLayout = TextLayoutLambda(textStyle, density, offset, hintState, scope, 1)
            )
        } else {
            defaultText()
        }
    }
}
