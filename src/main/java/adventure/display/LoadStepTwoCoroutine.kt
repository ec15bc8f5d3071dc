/*
 * Loads scene content without a forced refresh and passes it to a SceneOpenedHandler for step 2.
 */
package adventure.display

import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

internal suspend fun SceneDisplayViewModel.loadStepTwo(languageId: Int) {
    loadSceneContent(
        languageId,
        forceRefresh = false,
        onLoaded = SceneOpenedHandler(languageId, 2, this)
    )
}
