/*
 * Renders one of two parts of an energy notification, picked by index: the message text or the
 * action label.
 */
package energy3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.toSp
import app.theme.AppFonts
import androidx.compose.ui.unit.dp
import app.ui3.ArcadeComposables
import localization.LocalizationKey
import notifications.NotificationText

class EnergyNotificationContent(
    private val params: EnergyNotificationData,
    private val index: Int
) {
    @Composable
    fun renderContent() {
        // Index 0 gives the message; any other index, negative included, gives the "next" string
        // uppercased in the styled font.
        when (index) {
            // Only the first "@" is replaced: with energyAmount 3, "@ of @" becomes "3 of @".
            0 -> NotificationText(
                text = params.localizationService.getString(
                    key = LocalizationKey.start_energy_spend_notification
                ).replaceFirst(
                    oldValue = "@",
                    newValue = params.energyAmount.toString()
                )
            )

            else -> ArcadeComposables.DrawStyledText(
                text = params.localizationService.getString(
                    key = LocalizationKey.next
                ).uppercase(),
                fontSize = 35f.toSp(),
                fontFamily = AppFonts.bebasNeueBold,
                modifier = Modifier.padding(horizontal = 30.dp, vertical = 6.dp)
            )
        }
    }
}
