/*
 * Flattens the model's current seasons into one ordered list of scenes (seasons, then episodes,
 * then chapters, then each chapter's children) and finds the clicked scene's position in it. Each
 * default, introduction or quiz scene before that position gets a completion state built for its
 * type. That state is passed to FetchProgressCoroutine with the scenes repository, one scene at a
 * time and in list order. The loading flag, which SceneItemClickLambda raises before launching
 * this, is cleared only after the loop ends.
 */
package app.devsettings.scenes

import app.catalog.Item
import app.coroutines.runScoped
import app.progress.tracking.FetchProgressCoroutine
import app.scene.DefaultScene
import app.scene.JaltaLorScene
import app.scene.IntroductionScene
import app.scene.QuizScene
import app.scene.SceneContentItem
import app.scene.state2.IntroSceneCompletion
import app.sceneitem.SceneEvent
import com.prinolix.ed.settings.ui.developer.sceneslist.DeveloperSettingsScenesListViewModel
import episode.Episode

/**
 * Applies a completion for every scene that precedes [currentSceneItem]
 * in the flattened scene list, then clears the loading flag.
 */
suspend fun applySceneChangesCoroutine(
    model: DeveloperSettingsScenesListViewModel,
    currentSceneItem: SceneEvent
) {
    var sceneItems = mutableListOf<Episode>()

    model.sceneSource.currentSeasons().forEach { season ->
        sceneItems.addAll(season.episodes)
    }
    val allContentItems = mutableListOf<Item>()
    sceneItems.forEach { episode ->
        allContentItems.addAll(episode.chapters)
    }

    val allScenes = mutableListOf<SceneContentItem>()
    allContentItems.forEach { contentItem ->
        allScenes.addAll(contentItem.children)
    }

    // The current scene's sceneData must be in the flattened list. subList(0, index) excludes the
    // end index, so with the scene at index 3 only scenes 0, 1 and 2 are completed and the current
    // one is left untouched.
    val index = allScenes.indexOf(currentSceneItem.sceneData)
    allScenes
        .subList(0, index)
        .forEach { scene ->
            when (scene) {
                is DefaultScene -> {
                    // Default and quiz scenes get their completion state from the model, while
                    // introduction scenes build IntroSceneCompletion directly from their own ids.
                    val uiState = model.completedDefaultScene(scene)
                    runScoped { FetchProgressCoroutine(model.scenesRepository, uiState)() }
                }

                is IntroductionScene -> {
                    val uiState = IntroSceneCompletion(
                        scene.sceneId,
                        scene.chapterId,
                        scene.seasonId
                    )
                    runScoped { FetchProgressCoroutine(model.scenesRepository, uiState)() }
                }

                is QuizScene -> {
                    val uiState = model.completedQuizScene(scene)
                    runScoped { FetchProgressCoroutine(model.scenesRepository, uiState)() }
                }

                is JaltaLorScene -> {
                    // Nothing is applied for this scene type
                }
            }
        }
    model.loading.value = false
}
