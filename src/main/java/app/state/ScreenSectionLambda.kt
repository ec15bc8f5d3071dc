/*
 * Adapts six main-screen composables to the (Composer, Int) -> Unit shape, picking one by lambdaId
 * and giving it captured0. Ids 0 to 4 select MainScreen, its content, overlay, bottom bar and
 * dialogs, and any other id selects MainScreenEffects. Each branch builds its flags the same way
 * from captured1 and runs the section through restart with the given composer.
 */
package app.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import mainscreen.MainScreen
import mainscreen.MainScreenBottomBar
import mainscreen.MainScreenContent
import mainscreen.MainScreenDialogs
import mainscreen.MainScreenEffects
import mainscreen.MainScreenOverlay

class ScreenSectionLambda(
    private val captured0: MainScreenViewModel,
    private val captured1: Int,
    private val lambdaId: Int
) : (Composer, Int) -> Unit {
    /**
     * The composer passed in is forwarded to the chosen section, but the flags are built only from
     * captured1.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (lambdaId) {
            0 -> {
                val viewState = captured0
                val pp = captured1
                // The lowest bit is always set before updateChangedFlags. For example, captured1 =
                // 6 gives 6 or 1 = 7, while captured1 = 7 stays 7.
                restart(composer, updateChangedFlags(pp.or(1))) { MainScreen(viewState) }
            }
            1 -> {
                val viewState = captured0
                val pp = captured1
                restart(composer, updateChangedFlags(pp.or(1))) { MainScreenContent(viewState) }
            }
            2 -> {
                val viewState = captured0
                val pp = captured1
                restart(composer, updateChangedFlags(pp.or(1))) { MainScreenOverlay(viewState) }
            }
            3 -> {
                val viewState = captured0
                val pp = captured1
                restart(composer, updateChangedFlags(pp.or(1))) { MainScreenBottomBar(viewState) }
            }
            4 -> {
                val viewState = captured0
                val pp = captured1
                restart(composer, updateChangedFlags(pp.or(1))) { MainScreenDialogs(viewState) }
            }
            else -> {
                val viewState = captured0
                val pp = captured1
                restart(composer, updateChangedFlags(pp.or(1))) { MainScreenEffects(viewState) }
            }
        }
    }

    // Runs [section] with the composer and flags its compiled form took (a composable lambda is a
    // (Composer, Int) -> Unit once compiled).
    private fun restart(composer: Composer, flags: Int, section: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        (section as (Composer, Int) -> Unit).invoke(composer, flags)
    }
}
