/*
 * Sends a practice completion to the progress sync and, on success, logs analytics. A replay logs
 * only a replay event. A first completion may log warnings about unfinished parts of the nearest
 * earlier default scene, then logs a completion event with mistakes, combo and coins. The helper's
 * primary must be a ProgressSceneSync, its secondary an AdventureStateService and its tertiary a
 * ScreenViewLogger. Failed results are returned without logging.
 */
package app.progress.tracking

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.result.RemoteSuccessResult
import app.result.Result
import app.scene.DefaultScene
import app.scene.state2.PracticeCompletion
import app.scene.state2.ScenePracticeResult
import app.util.ComponentHelper
import app.adventure2.AdventureStateService
import app.analytics2.ScreenViewLogger
import app.progress.ProgressSceneSync

class PracticeEventReporter(private val dependencies: ComponentHelper, private val input: PracticeCompletion) {
    suspend fun report(): Result {
        val result = (dependencies.primary as ProgressSceneSync).handlePracticeEvent(input)

        if (result is RemoteSuccessResult) {
            val sceneId = input.sceneId
            val analyticsService = (dependencies.tertiary as ScreenViewLogger).eventService
            when {
                input.replayed -> {
                    analyticsService.log(
                        AnalyticsEvent.practice_replayed,
                        AnalyticsParam.SceneId to sceneId.toString()
                    )
                }
                else -> {
                    val adventureService = dependencies.secondary as AdventureStateService
                    val completedScenes = adventureService.flattenScenes()
                    val currentSceneIndex = completedScenes.indexOfFirst { it.contentId == sceneId }
                    // indexOfFirst returns -1 when the scene is not found, and index 0 has no
                    // predecessor. takeIf drops both cases, so no previous-scene events are logged
                    // for them.
                    val prevSceneIndex = currentSceneIndex.takeIf { it > 0 }
                    // Searches every scene before the current one for the nearest DefaultScene and
                    // skips other scene types; at index 4 it checks items 0..3 and takes the last
                    // DefaultScene.
                    val prevScene = prevSceneIndex?.let { idx -> completedScenes.subList(0, idx).filterIsInstance<DefaultScene>().lastOrNull() }
                    if (prevScene != null) {
                        val sceneState = prevScene.sceneCompletion.value.state
                        if (!sceneState.isDialogueCompleted) analyticsService.log(
                            AnalyticsEvent.dialogue_not_completed,
                            AnalyticsParam.SceneId to prevScene.sceneId.toString()
                        )
                        if (!sceneState.isTheoryCompleted) analyticsService.log(
                            AnalyticsEvent.theory_not_completed,
                            AnalyticsParam.SceneId to prevScene.sceneId.toString()
                        )
                    }
                    // Holds the incorrect games themselves, and only their count is logged as
                    // MistakesCount.
                    val mistakeCount = input.completedGames.filter { !it.correct }
                    val practiceResult = result.data as ScenePracticeResult
                    // The logged coins include the combo bonus, so 10 coins plus 3 combo logs
                    // "13". ComboCount, in contrast, is taken from the input and not from the
                    // result.
                    val earnedCoins = practiceResult.coinsCount + practiceResult.comboCount
                    analyticsService.log(
                        AnalyticsEvent.practice_completed,
                        AnalyticsParam.SceneId to sceneId.toString(),
                        AnalyticsParam.MistakesCount to mistakeCount.size.toString(),
                        AnalyticsParam.ComboCount to input.comboCount.toString(),
                        AnalyticsParam.CoinsCount to earnedCoins.toString()
                    )
                }
            }
        }

        return result
    }
}
