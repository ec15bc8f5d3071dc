/*
 * Renders one of two composable pieces of the quiz result screen, chosen by kind: kind 0 draws the
 * localized next label, and any other kind draws a title for the result type. Compose calls it
 * through invoke, which passes the composer and change flags to Content.
 */
package quiz.result.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.getDeviceSize
import app.theme.AppFonts
import app.ui3.ComposeSizeHelper
import app.ui3.DrawStyledText
import compose.ComposeGroups
import device.DeviceType
import localization.LocalizationKey
import widgets.ChannelFactory

class ResultContentLambda(
    val state: ResultUiState,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    fun Content(composer: Composer, changed: Int) {
        // When the change flags report no change and the composer is skipping, the earlier output
        // is kept by jumping to the group end.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                // The label is upper-cased after lookup, so the string table entry may be in any
                // case.
                val nextText = state.localizationService.getString(LocalizationKey.next).uppercase()
                val modifier = androidx.compose.foundation.layout.a_2.s(Modifier, 30, 6)
                // Small devices get 26 sp text, and all other devices get 35 sp.
                val fontSize = if (getDeviceSize(composer) == DeviceType.SMALLDEVICE) {
                    ComposeGroups.groupedSp(composer, 347999271, 26.0f, composer, false)
                } else {
                    ComposeGroups.groupedSp(composer, 347999342, 35.0f, composer, false)
                }
                DrawStyledText.draw(
                    nextText,
                    fontSize,
                    AppFonts.bebasNeueBold,
                    modifier,
                    1.0f,
                    ComposeSizeHelper.sizeOf(1.0f, 1.0f),
                    0L,
                    0L,
                    false,
                    composer,
                    224256,
                    448
                )
            }

            else -> {
                val resultType = state.resultType
                val quizWin = state.localizationService.getString(
                    when (resultType) {
                        ResultType.PERFECT_WIN -> LocalizationKey.perfect_quiz_win
                        ResultType.WIN -> LocalizationKey.quiz_win
                        ResultType.LOOSE -> LocalizationKey.quiz_loose
                    }
                )
                ChannelFactory.TitleText(quizWin, null, composer, 0, 2)
            }
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        Content(p1, p2)

    }
}
