/*
 * Loads scene content without forcing a refresh and hands it to a LanguageSceneHandler for the
 * step number the caller chooses.
 */
package adventure.display

import app.scene.state.LanguageSceneHandler
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

internal suspend fun SceneDisplayViewModel.loadStepWithLanguage(stepNumber: Int, languageId: Int) {
    loadSceneContent(
        languageId,
        forceRefresh = false,
        onLoaded = LanguageSceneHandler(languageId, stepNumber, this)
    )
}
