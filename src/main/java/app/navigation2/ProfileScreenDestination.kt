/*
 * Profile screen route: "profile_screen_destination/{profile_screen_args}", one string argument.
 */
package app.navigation2

public object ProfileScreenDestination : NavDestination(
    "profile_screen_destination", "profile_screen_args"
)
