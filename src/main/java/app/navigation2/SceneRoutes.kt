package app.navigation2

/** Argument-carrying routes of the developer graph: the scene games screen. */
object SceneRoutes {
    val developerScene: NavDestination = SettingsDeveloperSceneGamesDestination
}
