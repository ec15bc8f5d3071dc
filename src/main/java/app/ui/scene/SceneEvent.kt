package app.ui.scene

/**
 * Base of the events a scene list hands to its handler: OnSceneClick for one scene item and
 * OnJaltaLorClick for a season's final quiz. Each carries the callback that switches the caller's
 * loading state.
 */
sealed class SceneEvent
