/*
 * Loads scene content without a forced refresh and passes it to a SceneOpenedHandler for step 3.
 */
package adventure.display

import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

internal suspend fun SceneDisplayViewModel.loadStepThree(languageId: Int) {
    loadSceneContent(
        languageId,
        forceRefresh = false,
        onLoaded = SceneOpenedHandler(languageId, 3, this)
    )
}
