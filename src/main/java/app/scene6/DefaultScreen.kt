package app.scene6

/**
 * This scene status carries the list of scene content items to show.
 */
data class DefaultScreen(
    val openSceneScreenViewModel: List<SceneScreenContentItem>
) : SceneStatusProvider
