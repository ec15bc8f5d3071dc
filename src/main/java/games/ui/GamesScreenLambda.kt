/*
 * Kind 0 fills a lazy list with one GameRow per current item of the view model. Any other kind
 * treats its argument as a game id and emits a navigation request to the scene display for that
 * game and the model's scene.
 */
package games.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.navigation2.GameByIdRoute
import app.navigation2.NavigateToDestinationAction
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation.action.RouteKey as NavEntry
import com.prinolix.ed.settings.ui.developer.games.SceneGamesViewModel

final class GamesScreenLambda(
    private val model: SceneGamesViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val scope = arg as LazyListScope
                // The row count is read once, when the list content is built, so later item
                // changes take effect only when this runs again.
                val size = model.items.value.size
                scope.items(size) { index -> GameRow(model, index) }
            }
            else -> {
                val intValue = (arg as Number).toInt()
                val destination = SceneDisplayDestination
                val args = SceneDisplayArgs(GameByIdRoute(intValue, model.sceneId))
                val entry = NavEntry(destination, args, 26)
                val action = NavigateToDestinationAction(entry, false, false, null)
                model.homeNavigationManager.events.tryEmit(action)
            }
        }
    }
}
