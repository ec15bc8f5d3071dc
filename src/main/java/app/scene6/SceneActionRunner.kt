package app.scene6

import app.navigation2.DialoguesByIdRoute
import app.navigation2.ForLogInReward
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ProfileScreenArgs
import app.navigation2.ProfileScreenDestination
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation2.TheoryByIdRoute
import app.quiz.ui.NavDirection
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel

/**
 * Picks a navigation target by kind. 0 opens dialogues and 1 opens theory for the tutorial index.
 * Any other value opens the profile reward screen for index.
 */
class SceneActionRunner(
    private val model: SceneScreenViewModel,
    private val index: Int,
    private val kind: Int,
) : () -> kotlin.Unit {

    override fun invoke() {
        when (kind) {
            // tryEmit never suspends, and its Boolean result is ignored in every branch, so a
            // rejected emit is not retried.
            0 -> model.homeNavigationManager.events.tryEmit(NavigateToDestinationAction(
                navDirection = NavDirection(
                    destination = SceneDisplayDestination,
                    args = SceneDisplayArgs(dialoguesById = DialoguesByIdRoute(tutorialId = index)),
                    15
                ),
                shouldClearTask = false,
                isSingleTop = false,
            ))
            1 -> model.homeNavigationManager.events.tryEmit(NavigateToDestinationAction(
                navDirection = NavDirection(
                    destination = SceneDisplayDestination,
                    args = SceneDisplayArgs(theoryById = TheoryByIdRoute(tutorialId = index)),
                    16
                ),
                shouldClearTask = false,
                isSingleTop = false,
            ))
            else -> {
                // The reward branch passes index to ForLogInReward instead of a tutorial route.
                val navDirection = NavDirection(
                    destination = ProfileScreenDestination,
                    args = ProfileScreenArgs(src = ForLogInReward(index)),
                    13
                )
                model.homeNavigationManager.events.tryEmit(NavigateToDestinationAction(
                    navDirection = navDirection,
                    shouldClearTask = false,
                    isSingleTop = false,
                ))
            }
        }
    }
}
