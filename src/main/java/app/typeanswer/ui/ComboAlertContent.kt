/*
 * Draws the combo alert inside AppTheme as an AlertCard. The message is chosen by the alert type,
 * and the button shows the localized "next" string in capitals. All text comes from the state's
 * StringTable.
 */
package app.typeanswer.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import localization.LocalizationKey
import app.theme.AppFonts
import app.quiz.combo.ComboAlertType

@Composable
fun RenderComboAlertContent(
    viewModel: ComboAlertState
) {
    AppTheme {
        AlertCard(
            message = {
                MessageCard(
                    viewModel.localizationService.getString(
                        when (viewModel.state) {
                            ComboAlertType.PRACTICE_COMPLETION -> {
                                LocalizationKey.win_alert_text
                            }

                            ComboAlertType.IN_GAME_COMBO -> {
                                LocalizationKey.in_game_combo_alert_body
                            }
                        }
                    )
                )
            },
            button = {
                ArcadeText(
                    viewModel.localizationService.getString(LocalizationKey.next).uppercase(),
                    scaledSp(35f),
                    AppFonts.game,
                    Modifier.padding(bottom = 30.dp)
                )
            }
        )
    }
}
