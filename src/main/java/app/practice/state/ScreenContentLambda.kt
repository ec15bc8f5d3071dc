/*
 * Chooses which composable draws the practice screen, either the story layout or the generic main
 * section. Both receive the same view model and modifier. Kind is fixed at construction, so each
 * render call draws the same layout.
 */
package app.practice.state

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.shared.ui.storyScreen
import app.ui.common.UiScreens

internal enum class ScreenContentKind {
    STORY,
    GENERIC,
}

internal class ScreenContentLambda(
    private val viewModel: PracticeScreenViewModel,
    private val modifier: Modifier,
    private val kind: ScreenContentKind,
) {
    @Composable
    fun render() {
        when (kind) {
            ScreenContentKind.STORY ->
                storyScreen(viewModel, modifier)
            ScreenContentKind.GENERIC ->
                UiScreens.MainSection(viewModel, modifier)
        }
    }

}
