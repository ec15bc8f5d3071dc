package app.localization3

/**
 * Tells whether a scene comes before the first scene translated into the selected language, so
 * its content is shown in the fallback language.
 */
interface SceneSupportCheck {
    suspend fun isUnsupportedScene(sceneId: Int): Boolean
}
