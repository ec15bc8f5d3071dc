/*
 * Draws a pronunciation button's localized label through DrawStyledText in the Bebas Neue Bold
 * font. Variant 0 shows the improve string and any other variant the contin string.
 */
package pronunciation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.dimen
import components.isSmallDevice
import components.scaledSp
import localization.LocalizationKey
import strings.StringFormatter
import text.FormatArgs
import app.theme.AppFonts
import widgets.DrawStyledText

class ButtonLabelLambda(
    private val state: PronunciationState,
    private val buttonWidth: MutableState<Dp>,
    private val variant: Int,
) {
    @Composable
    fun renderLabel() {
        // The string is looked up first and then passed to the formatter with no format arguments.
        val label = StringFormatter.format(
            state.localizationService.getString(
                if (variant == 0) LocalizationKey.improve else LocalizationKey.contin
            ),
            FormatArgs(emptyList()),
        )
        // A width above 0.dp fixes the label to that width. At 0.dp or below, the plain Modifier
        // keeps the text's own width, and the same padding is applied in both cases.
        val placementModifier = (if (buttonWidth.value > 0.dp) {
            Modifier.width(buttonWidth.value)
        } else {
            Modifier
        }).padding(horizontal = dimen(30.dp), vertical = dimen(6.dp))
        // Small devices get 28 rather than 35 before scaling.
        val fontSize = if (isSmallDevice()) scaledSp(28f) else scaledSp(35f)
        DrawStyledText(
            label,
            fontSize,
            AppFonts.bebasNeueBold,
            placementModifier,
        )
    }
}
