/*
 * Scene display route: "scene_display_destination/{scene_display_args}", one string argument.
 */
package app.navigation2

public object SceneDisplayDestination : NavDestination(
    "scene_display_destination", "scene_display_args"
)
