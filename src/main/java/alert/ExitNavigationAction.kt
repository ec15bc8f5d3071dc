package alert

/**
 * Asks the foreground host to close its alerts when the player leaves a scene.
 */
object ExitNavigationAction
