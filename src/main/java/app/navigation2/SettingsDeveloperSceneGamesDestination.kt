/*
 * Developer scene games route: "settings_developer_scene_games_destination/{scene_games_args}",
 * one argument.
 */
package app.navigation2

public object SettingsDeveloperSceneGamesDestination : NavDestination(
    "settings_developer_scene_games_destination", "scene_games_args"
)
