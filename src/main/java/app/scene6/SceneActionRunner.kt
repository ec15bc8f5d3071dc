/*
 * Emits one navigation action on the home navigation manager, choosing the destination by kind and
 * passing index as the id. Kind 0 opens the scene display on dialogues by that id, and kind 1
 * opens it on theory by that id. Any other kind opens the profile screen for a log-in reward. All
 * three actions use inclusive = false and singleTop = false.
 */
package app.scene6

import app.navigation2.DialoguesByIdRoute
import app.navigation2.ForLogInReward
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ProfileScreenArgs
import app.navigation2.ProfileScreenDestination
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation2.TheoryByIdRoute
import app.navigation.action.RouteKey
import com.prinolix.ed.home.foreground.scene.scene.SceneScreenViewModel

class SceneActionRunner(
    private val model: SceneScreenViewModel,
    private val index: Int,
    private val kind: Int,
) : () -> kotlin.Unit {

    override fun invoke() {
        when (kind) {
            // tryEmit does not suspend, so this can run as a plain () -> Unit callback. Whether
            // the action is accepted depends on the events flow's buffer.
            0 -> model.homeNavigationManager.events.tryEmit(NavigateToDestinationAction(
                destination = RouteKey(
                    SceneDisplayDestination,
                    SceneDisplayArgs(openType = DialoguesByIdRoute(index)),
                    15
                ),
                inclusive = false,
                singleTop = false,
            ))
            1 -> model.homeNavigationManager.events.tryEmit(NavigateToDestinationAction(
                destination = RouteKey(
                    SceneDisplayDestination,
                    SceneDisplayArgs(openType = TheoryByIdRoute(index)),
                    16
                ),
                inclusive = false,
                singleTop = false,
            ))
            else -> {
                val navDirection = RouteKey(
                    ProfileScreenDestination,
                    ProfileScreenArgs(openType = ForLogInReward(index)),
                    13
                )
                model.homeNavigationManager.events.tryEmit(NavigateToDestinationAction(
                    destination = navDirection,
                    inclusive = false,
                    singleTop = false,
                ))
            }
        }
    }
}
