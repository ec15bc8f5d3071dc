/*
 * Builds an editable list of every episode from the adventure state checker and wires each row to
 * navigation, completion, progress and content actions. All rows share one loading flag, which
 * launchScene raises while a synthetic completion is sent to the progress service. The list is
 * built once at construction and handed to sceneState inside a DisplayAll.
 */
package com.prinolix.ed.settings.ui.developer.sceneslist

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import answers.AnswerValue
import answers.EruditeUserAnswer
import app.adventure3.AdventureStateChecker
import app.devsettings.items.SceneItemViewModel
import app.devsettings.scenes.DisplayAll
import app.progress.tracking.ProgressServiceHolder
import app.scene.DefaultScene
import app.scene.QuizScene
import app.scene.state2.CompletedGame
import app.scene.state2.CompletionIds
import app.scene.state2.PracticeCompletion
import app.scene.state2.QuizSceneCompletionData
import app.scene7.SceneContentUpdater2
import app.navigation2.EventHub
import app.navigation2.NavEventChannel
import app.navigation.action.RouteKey
import app.navigation2.NavigateToDestinationAction
import app.navigation2.SceneByIdRoute
import app.navigation2.SceneDisplayArgs
import app.navigation2.SceneDisplayDestination
import app.navigation2.SceneIdRoute
import app.navigation2.SettingsDeveloperSceneGamesArgs
import app.navigation2.SettingsDeveloperSceneGamesDestination
import kotlinx.coroutines.launch

/** Scene dev settings editor list. */
class DeveloperSettingsScenesListViewModel(
    val homeNavigationManager: NavEventChannel,
    val scenesRepository: ProgressServiceHolder,
    val settingsDeveloperNavigationManager: EventHub,
    val sceneSource: AdventureStateChecker,
    val scenesProvider: SceneContentUpdater2

    ) :
    ViewModel() {
    /**
     * Shared by every row, so a completion launched from one row shows as loading on all of them.
     */
    val loading = mutableStateOf(false)

    /**
     * Each lambda maps one row action to a call here; scene display navigation goes through
     * homeNavigationManager, while scene games navigation goes through the developer event hub.
     */
    private val sections: MutableList<SceneItemViewModel> = ArrayList(
        sceneSource.collectPendingItems().flatMap {
            // Produces one row per episode of each pending item, keeping the source order.
            it.episodes.map { episode ->
                SceneItemViewModel(
                    episode,
                    loading,
                    { sceneId: Int -> homeNavigationManager.events.tryEmit(NavigateToDestinationAction(RouteKey(SceneDisplayDestination, SceneDisplayArgs(SceneIdRoute(sceneId)), 0))) },
                    { sceneId: Int -> settingsDeveloperNavigationManager.events.tryEmit(NavigateToDestinationAction(RouteKey(SettingsDeveloperSceneGamesDestination, SettingsDeveloperSceneGamesArgs(SceneByIdRoute(sceneId)), 0))) },
                    { scene: DefaultScene -> launchScene(completedDefaultScene(scene)) },
                    { scene: QuizScene -> launchScene(completedQuizScene(scene)) },
                    { sceneId: Int -> viewModelScope.launch { scenesRepository.resetSceneProgress(sceneId) } },
                    { sceneId: Int -> viewModelScope.launch { scenesRepository.unlockScene(sceneId) } },
                    { sceneId: Int -> viewModelScope.launch { scenesRepository.lockScene(sceneId) } },
                    { sceneId: Int -> viewModelScope.launch { scenesProvider.fetchSceneContentResult(sceneId, true) } },
                    // The developer graph's one scene screen is the scene games screen, which lists the
                    // scene's practice frames by frame type; the frames action opens it too.
                    { sceneId: Int -> settingsDeveloperNavigationManager.events.tryEmit(NavigateToDestinationAction(RouteKey(SettingsDeveloperSceneGamesDestination, SettingsDeveloperSceneGamesArgs(SceneByIdRoute(sceneId)), 0))) },
                )
            }
        },
    )

    val sceneState = mutableStateOf(DisplayAll(
        sections,
    ))

    val searchQuery = mutableStateOf("")

    // Marks all 16 games of a default scene as completed
    fun completedDefaultScene(scene: DefaultScene): PracticeCompletion {
        // Ids 0..15 give the 16 games, each with the flag set to true and a fixed answer text.
        val games = (0..15).map {
            CompletedGame(it, true, EruditeUserAnswer("dev mode completed game for default scene"))
        }
        // The scene's current completion status is passed through unchanged, together with the
        // fixed value 3.
        return PracticeCompletion(
            scene.sceneId,
            scene.chapterId,
            scene.seasonId,
            scene.sceneCompletion.value.isCompleted(),
            games,
            3,
        )
    }

    // Marks all 16 games of a quiz scene as completed
    fun completedQuizScene(scene: QuizScene): QuizSceneCompletionData {
        val games = (0..15).map {
            CompletedGame(it, true, EruditeUserAnswer("dev mode completed game for quiz scene"))
        }
        // Unlike the default case, the quiz completion carries the scene's first-in-chapter and
        // last-in-chapter flags instead of its completion status.
        return QuizSceneCompletionData(
            scene.sceneId,
            scene.chapterId,
            scene.seasonId,
            scene.isLastInChapter,
            scene.isFirstInChapter,
            games,
        )
    }

    /**
     * Accepts either completion type, since both builders return a CompletionIds subtype.
     */
    fun launchScene(state: CompletionIds) {
        // Set before the coroutine starts, so the rows show loading at once.
        loading.value = true
        viewModelScope.launch {
            // The progress service takes the completion like a finished scene's event.
            scenesRepository.progressService.onSceneEvent(state)
            // Runs only after onSceneEvent returns; if it throws, loading stays true.
            loading.value = false
        }
    }

}
