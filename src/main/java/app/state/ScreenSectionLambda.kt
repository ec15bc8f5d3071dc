package app.state

import androidx.compose.runtime.Composer
import app.compose.ComposeUtils.updateChangedFlags
import com.prinolix.ed.home.foreground.main.MainScreenViewModel
import mainscreen.MainScreen
import mainscreen.MainScreenBottomBar
import mainscreen.MainScreenContent
import mainscreen.MainScreenDialogs
import mainscreen.MainScreenEffects
import mainscreen.MainScreenOverlay

/**
 * Each id renders one main-screen section. captured1 is the changed-flags value captured from the
 * parent call.
 */
class ScreenSectionLambda(
    private val captured0: MainScreenViewModel,
    private val captured1: Int,
    private val lambdaId: Int
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is not used; the flags always come from captured1.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (lambdaId) {
            0 -> {
                val viewState = captured0
                val pp = captured1
                // Setting bit 0 marks the call as forced, so a restart runs the section body
                // instead of skipping it. The other ids repeat this.
                MainScreen(viewState, composer, updateChangedFlags(pp.or(1)))
            }
            1 -> {
                val viewState = captured0
                val pp = captured1
                MainScreenContent(viewState, composer, updateChangedFlags(pp.or(1)))
            }
            2 -> {
                val viewState = captured0
                val pp = captured1
                MainScreenOverlay(viewState, composer, updateChangedFlags(pp.or(1)))
            }
            3 -> {
                val viewState = captured0
                val pp = captured1
                MainScreenBottomBar(viewState, composer, updateChangedFlags(pp.or(1)))
            }
            4 -> {
                val viewState = captured0
                val pp = captured1
                MainScreenDialogs(viewState, composer, updateChangedFlags(pp.or(1)))
            }
            else -> {
                val viewState = captured0
                val pp = captured1
                MainScreenEffects(viewState, composer, updateChangedFlags(pp.or(1)))
            }
        }
    }
}
