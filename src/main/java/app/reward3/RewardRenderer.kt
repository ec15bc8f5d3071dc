/*
 * Replays a status composable for a RewardState when invoked as a (Composer, Int) function; mode 0
 * calls renderStatusHeader and any other mode calls renderStatusBanner.
 */
package app.reward3

import androidx.compose.runtime.Composer
import app.components.ComposeUtils
import app.ui3.ArcadeComposables
import kotlin.jvm.functions.Function2

/**
 * Renders the reward UI based on state.
 */
class RewardRenderer(
    private val state: RewardState,
    private val changed: Int,
    private val mode: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The passed int is not used; both branches forward changed with bit 0 set through
     * updateChangedFlags.
     */
    fun render(composer: Composer, currentComposer: Int) {
        when (mode) {
            0 -> ArcadeComposables.renderStatusHeader(state, composer, ComposeUtils.updateChangedFlags(changed or 1))
            else -> ArcadeComposables.renderStatusBanner(state, composer, ComposeUtils.updateChangedFlags(changed or 1))
        }
    }

    override fun invoke(p1: Composer, p2: Int) = render(p1, p2)
}
