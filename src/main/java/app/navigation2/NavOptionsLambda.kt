package app.navigation2

// switchId 0 configures the popUpTo builder; any other value configures the navigate options.
private class NavOptionsLambda(
    private val options: NavigateToDestinationAction,
    private val switchId: Int,
): Function1<Any, Unit> {
    override fun invoke(receiver: Any) {
        if (switchId == 0){receiver as g4.t0_2
            receiver.a = options.inclusive
        }else{
            receiver as g4.h0_2
            receiver.b = options.singleTop
            options.popUpTo?.let {route->
                val navOptionsLambda = NavOptionsLambda(options, 0)
                // A blank route is rejected before any popUpTo field is set. singleTop has already
                // been written by then.
                if (route.isBlank()) {
                    throw IllegalArgumentException("Cannot pop up to an empty route")
                }
                receiver.e = route
                receiver.d = -1
                receiver.f = false
                // A fresh builder goes through switchId 0, which copies inclusive into it. Its a
                // then replaces the false stored in f just above.
                val navOptionsPopUpToBuilder = g4.t0_2().also(navOptionsLambda)
                receiver.f = navOptionsPopUpToBuilder.a
                receiver.g = navOptionsPopUpToBuilder.b
            }
        }
    }
}
