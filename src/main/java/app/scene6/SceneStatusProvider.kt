package app.scene6

/**
 * What the scene screen shows: the list of scene items, or the final quiz screen.
 */
sealed interface SceneStatusProvider
