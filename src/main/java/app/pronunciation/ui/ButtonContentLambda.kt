/*
 * Draws a button's content for one of two variants, taking strings from the StatusViewModel's
 * localization service and sizing text by device size. Variant 0 shows the continue label in the
 * heading font. Any other variant shows the pronunciation notification in the regular font, with a
 * line height set to match its font size.
 */
package app.pronunciation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.dp
import app.components.addSpacing
import app.components.getDeviceSize
import app.components.isSmallDevice
import app.components.scaledSp
import device.DeviceSize
import app.lambda2.TextLabel
import app.theme.AppFonts
import localization.LocalizationKey

// Variant 0 renders the continue label, any other variant the pronunciation notification text
class ButtonContentLambda(
    private val state: StatusViewModel,
    private val variant: Int,
) {
    @Composable
    fun render() {
        when (variant) {
            0 -> {
                // Only the first letter of the localized label is upper-cased.
                val text = state.localizationService.getString(LocalizationKey.contin).capitalize(LocaleList())
                // The values 30 and 6 match the label modifier's horizontal and vertical padding.
                addSpacing(30f)
                addSpacing(6f)
                val modifier = Modifier.padding(horizontal = 30.dp, vertical = 6.dp)
                val fontSize = if (isSmallDevice()) scaledSp(28f) else scaledSp(35f)
                TextLabel(text, fontSize, AppFonts.heading, modifier)
            }
            else -> {
                val text = state.localizationService.getString(LocalizationKey.prononciation_notification)
                val fontFamily = AppFonts.regular
                val fontSize = if (getDeviceSize() == DeviceSize.SMALLDEVICE) scaledSp(18f) else scaledSp(20f)
                // The line height stays 2 sp above the font size on both paths: 20 over 18 on
                // small devices, and 22 over 20 otherwise.
                val lineHeight = if (getDeviceSize() == DeviceSize.SMALLDEVICE) scaledSp(20f) else scaledSp(22f)
                addSpacing(20f)
                addSpacing(16f)
                Text(
                    text,
                    Modifier.padding(horizontal = 20.dp, vertical = 16.dp),
                    fontSize = fontSize,
                    fontFamily = fontFamily,
                    lineHeight = lineHeight,
                )
            }
        }
    }
}
