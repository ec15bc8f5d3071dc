/*
 * Loads scene content without a forced refresh and passes it to a SceneOpenedHandler for step 4.
 */
package adventure.display

import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

internal suspend fun SceneDisplayViewModel.loadStepFour(languageId: Int) {
    loadSceneContent(
        languageId,
        forceRefresh = false,
        onLoaded = SceneOpenedHandler(languageId, 4, this)
    )
}
