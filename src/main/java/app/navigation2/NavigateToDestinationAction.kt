package app.navigation2

/**
 * Asks the collecting nav controller to navigate to [destination]'s route. When [popUpTo] is set,
 * the back stack is popped up to that route first ([inclusive] pops it too); [singleTop] launches
 * the destination single-top. NavOptionsLambda turns these into NavOptions.
 */
public data class NavigateToDestinationAction(
    val destination: RouteProvider,
    val inclusive: Boolean = false,
    val singleTop: Boolean = false,
    val popUpTo: String? = null,
) : GameEvent() {
    /**
     * The form with a default mask: bit 2 takes inclusive's default, bit 4 singleTop's and bit 8
     * popUpTo's in place of the value passed.
     */
    public constructor(
        destination: RouteProvider,
        inclusive: Boolean,
        singleTop: Boolean,
        popUpTo: String?,
        mask: Int,
    ) : this(
        destination,
        if (mask and 2 != 0) false else inclusive,
        if (mask and 4 != 0) false else singleTop,
        if (mask and 8 != 0) null else popUpTo,
    )
}
