/*
 * Renders by mode: mode 0 draws AppUtils' settings screen for the state, and any other mode draws
 * its gradient banner instead.
 */
package app.quiz.result2

import androidx.compose.runtime.Composable
import app.util2.AppUtils

class ResultContentWithChangedLambda(
    val state: JaltaLorState,
    val mode: Int,
    val changedBits: Int
) {
    @Composable
    fun renderResult() {
        when (mode) {
            0 -> {
                AppUtils.SettingsScreen(state)
            }

            else -> {
                AppUtils.GradientBanner(state)
            }

        }
    }
}
