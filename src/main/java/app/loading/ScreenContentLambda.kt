/*
 * Acts as a Compose restart lambda that recomposes one of four screens for the same
 * WordSearchViewModel, chosen by kind. It passes changed with its lowest bit set through
 * ComposeUtils.updateChangedFlags, and the params argument is ignored.
 */
package app.loading

import androidx.compose.runtime.Composer
import app.ui3.ArcadeComposables
import app.compose.ComposeUtils
import gesture.WordSearchViewModel
import app.audio3.UiHelpers

// Restart lambda that re-runs the screen composable selected by kind.
class ScreenContentLambda(
    private val owner: WordSearchViewModel,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    fun render(composer: Composer, params: Int) {
        // Kinds 0, 1 and 2 pick their own screens; any other value, such as 3 or -1, shows
        // VisibilityIcon.
        when (kind) {
            0 -> ArcadeComposables.showProgressIndicator(owner, composer, ComposeUtils.updateChangedFlags(changed or 1))
            1 -> UiHelpers.IntroScreen(owner, composer, ComposeUtils.updateChangedFlags(changed or 1))
            2 -> UiHelpers.ScoreLabel(owner, composer, ComposeUtils.updateChangedFlags(changed or 1))
            else -> UiHelpers.VisibilityIcon(owner, composer, ComposeUtils.updateChangedFlags(changed or 1))
        }
    }

    override fun invoke(composer: Composer, params: Int) {
        render(composer, params)
    }
}
