/*
 * Loading screen route: "app_loading_destination/{app_loading_screen_args}", one string argument.
 */
package app.navigation2

public object LoadingScreenDestination : NavDestination(
    "app_loading_destination", "app_loading_screen_args"
)
