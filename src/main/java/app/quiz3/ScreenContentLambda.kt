/*
 * Picks the composable to show for the view model from an integer kind fixed at construction: kind
 * 0 shows CharacterSelectScreen, and any other value shows CharacterRow.
 */
package app.quiz3

import androidx.compose.runtime.Composable
import app.screens.CharacterRow
import app.screens.CharacterSelectScreen

class ScreenContentLambda(
    private val viewModel: TypeFastViewModel,
    private val kind: Int,
) {
    @Composable
    fun renderContent() {
        when (kind) {
            0 -> {
                CharacterSelectScreen(
                    viewModel
                )
            }

            else -> {
                CharacterRow(
                    viewModel
                )
            }

        }
    }
}
