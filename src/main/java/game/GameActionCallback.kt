/*
 * Wraps one of two view model actions as a no-argument function chosen by code: 1 runs
 * loadBoardOrFinish, any other value asks home navigation to open the arcade screen.
 */
package game

import app.navigation2.ArcadeScreenDestination
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes

class GameActionCallback(private val viewModel: FindWordsViewModel, private val code: Int) : () -> Unit {
    override fun invoke() {
        when (code) {
            1 -> viewModel.loadBoardOrFinish()
            else -> viewModel.homeNavigationManager.events.tryEmit(
                NavigateToDestinationAction(
                    ScreenRoutes.arcadeScreen,
                    true,
                    popUpTo = ArcadeScreenDestination.route
                )
            )
        }
    }
}
