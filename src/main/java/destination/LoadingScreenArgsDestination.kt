package destination

import app.navigation.action.RouteKey
import app.navigation2.AppLoadingScreenArgs
import app.navigation2.NavDestination
import app.navigation2.RouteProvider

/**
 * The app loading route with its arguments: the destination's base route followed by the
 * JSON-encoded AppLoadingScreenArgs (RouteKey's kind 1).
 */
class LoadingScreenArgsDestination(
    destination: NavDestination,
    args: AppLoadingScreenArgs,
) : RouteProvider by RouteKey(destination, args, 1)
