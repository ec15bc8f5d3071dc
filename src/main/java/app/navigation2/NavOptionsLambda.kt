package app.navigation2

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

// switchId 0 configures the popUpTo builder; any other value configures the navigate options.
internal class NavOptionsLambda(
    private val options: NavigateToDestinationAction,
    private val switchId: Int,
): Function1<Any, Unit> {
    override fun invoke(receiver: Any) {
        if (switchId == 0){receiver as PopUpToBuilder
            receiver.inclusive = options.inclusive
        }else{
            receiver as NavOptionsBuilder
            receiver.launchSingleTop = options.singleTop
            options.popUpTo?.let {route->
                val navOptionsLambda = NavOptionsLambda(options, 0)
                // A blank route is rejected before any popUpTo field is set. singleTop has already
                // been written by then.
                if (route.isBlank()) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                // A fresh builder goes through switchId 0, which copies inclusive into it.
                receiver.popUpTo(route) { navOptionsLambda(this) }
            }
        }
    }
}
