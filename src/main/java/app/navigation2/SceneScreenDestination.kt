/*
 * Scene screen route: "scene_screen_display_destination/{scene_screen_args}", one string argument.
 */
package app.navigation2

public object SceneScreenDestination : NavDestination(
    "scene_screen_display_destination", "scene_screen_args"
)
