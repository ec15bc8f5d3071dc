/*
 * Arcade screen route: "arcade_screen_destination/{arcade_args}", carrying one string argument.
 */
package app.navigation2

public object ArcadeScreenDestination : NavDestination(
    "arcade_screen_destination", "arcade_args"
)
