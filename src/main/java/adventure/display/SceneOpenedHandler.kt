/*
 * Chooses how a loaded scene starts from the integer sceneType fixed at construction: 0
 * introduction, 1 practice, 2 quiz, 3 dialogue, and any other value theory. Every branch follows
 * the same order: a safe cast, then building a scenario, logging the opened event, and publishing
 * SceneRunning(scenario) to sceneState. Only after that does it run the first dialogue step or
 * begin the part, sometimes after an introduction or welcome screen. Branches 1 and 3 and the else
 * branch all cast to DefaultScene, so one scene object can start as practice, dialogue or theory
 * depending only on sceneType.
 */
package adventure.display

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel
import androidx.compose.runtime.mutableStateOf
import app.events3.Priority
import app.telemetry.AnalyticsEvent as DeveloperAnalyticsEvent
import app.telemetry.AnalyticsParam as DeveloperAnalyticsParam
import app.scene.DefaultScene
import app.scene.IntroductionScene
import app.scene.QuizScene
import app.scene.SceneContentItem

/**
 * Callback passed to [SceneDisplayViewModel.loadSceneContent].
 *
 * Starts the loaded scene according to [sceneType] and logs that it was opened.
 * When the scene is not of the expected kind, an initialization error is
 * reported and the scene is left.
 */
internal class SceneOpenedHandler(
    private val contentId: Int,
    private val sceneType: Int,
    private val viewModel: SceneDisplayViewModel,
) : Function1<SceneContentItem, Unit> {

    override fun invoke(scene: SceneContentItem) {
        // OpenSceneIntroductionCoroutine passes 0 and OpenSceneLaunchCoroutine passes 1.
        when (sceneType) {
            0 -> {
                // The as? cast gives null on a type mismatch instead of throwing, which sends a
                // wrong scene kind to the error branch.
                val intro = scene as? IntroductionScene
                if (intro != null) {
                    val scenario = IntroductionSceneScenario(intro, mutableStateOf(false))
                    viewModel.analyticsService.eventService.log(AnalyticsEvent.introduction_scene_opened, AnalyticsParam.SceneId to contentId.toString())
                    viewModel.sceneState.value = SceneRunning(scenario)
                    // Background audio comes only from the first dialogue frame; null content, an
                    // empty dialogue list or a null path means no background request.
                    val firstFrame = intro.content?.dialogue?.firstOrNull()
                    val bgAudio = firstFrame?.backgroundFilePath
                    if (bgAudio != null) viewModel.homeContentOrchestrator.emitRequireBackground(bgAudio, true, Priority.LOW)
                    // The dialogue's first step runs right away, with false, after the state is
                    // published.
                    DialogueResultCallback(viewModel, scenario, 1).invoke(false)
                } else {
                    // This tracks the failure through the developer analytics repository, not the
                    // event service used on success.
                    viewModel.developerAnalyticsRepository.analytics.trackEvent(DeveloperAnalyticsEvent.onIntroductionSceneContentInitializationError, DeveloperAnalyticsParam.sceneId to contentId.toString())
                    viewModel.finishSceneAndNavigate()
                }
            }
            1 -> {
                val practice = scene as? DefaultScene
                if (practice != null) {
                    // The completion flag is read once from the current sceneCompletion value when
                    // the scenario is built.
                    val scenario = PracticePartScenario(practice, practice.sceneCompletion.value.state.isPracticeCompleted)
                    viewModel.analyticsService.eventService.log(AnalyticsEvent.practice_opened, AnalyticsParam.SceneId to contentId.toString())
                    viewModel.sceneState.value = SceneRunning(scenario)
                    val wf = practice.content?.welcome
                    // With a welcome block, startPracticePart runs only when
                    // showPracticeInvitationState calls the lambda; without one, it starts at
                    // once.
                    if (wf != null) {
                        viewModel.showPracticeInvitationState(wf, practice.slot) { viewModel.startPracticePart(scenario) }
                    } else {
                        viewModel.startPracticePart(scenario)
                    }
                } else {
                    viewModel.developerAnalyticsRepository.analytics.trackEvent(DeveloperAnalyticsEvent.onPracticeSceneContentInitializationError, DeveloperAnalyticsParam.sceneId to contentId.toString())
                    viewModel.finishSceneAndNavigate()
                }
            }
            2 -> {
                val quiz = scene as? QuizScene
                if (quiz != null) {
                    val scenario = QuizSceneScenario(quiz, mutableStateOf(false))
                    viewModel.analyticsService.eventService.log(AnalyticsEvent.quiz_scene_opened, AnalyticsParam.SceneId to contentId.toString())
                    viewModel.sceneState.value = SceneRunning(scenario)
                    val wf = quiz.content?.introduction
                    if (wf != null) {
                        // The quiz passes its sceneId here, while the practice and theory branches
                        // pass slot.
                        viewModel.setIntroductionState(wf, quiz.sceneId) { viewModel.startQuizScene(scenario) }
                    } else {
                        viewModel.startQuizScene(scenario)
                    }
                } else {
                    viewModel.developerAnalyticsRepository.analytics.trackEvent(DeveloperAnalyticsEvent.onQuizSceneContentInitializationError, DeveloperAnalyticsParam.sceneId to contentId.toString())
                    viewModel.finishSceneAndNavigate()
                }
            }
            // This mirrors the introduction branch but casts to DefaultScene and uses
            // StoryPartScenario and ResultCallbackHandler.
            3 -> {
                val dlg = scene as? DefaultScene
                if (dlg != null) {
                    val scenario = StoryPartScenario(dlg, mutableStateOf(false))
                    viewModel.analyticsService.eventService.log(AnalyticsEvent.dialogue_opened, AnalyticsParam.SceneId to contentId.toString())
                    viewModel.sceneState.value = SceneRunning(scenario)
                    val firstFrame = dlg.content?.dialogue?.firstOrNull()
                    val bgAudio = firstFrame?.backgroundFilePath
                    if (bgAudio != null) viewModel.homeContentOrchestrator.emitRequireBackground(bgAudio, true, Priority.LOW)
                    ResultCallbackHandler(viewModel, scenario, 1).invoke(false)
                } else {
                    viewModel.developerAnalyticsRepository.analytics.trackEvent(DeveloperAnalyticsEvent.onDialogueSceneContentInitializationError, DeveloperAnalyticsParam.sceneId to contentId.toString())
                    viewModel.finishSceneAndNavigate()
                }
            }
            else -> {
                // This branch handles every sceneType outside 0 to 3, negative values included.
                val theory = scene as? DefaultScene
                if (theory != null) {
                    // Unlike the other scenarios, TheoryPartScenario takes no flag or completion
                    // value.
                    val scenario = TheoryPartScenario(theory)
                    viewModel.analyticsService.eventService.log(AnalyticsEvent.theory_opened, AnalyticsParam.SceneId to contentId.toString())
                    viewModel.sceneState.value = SceneRunning(scenario)
                    val wf = theory.content?.introduction
                    if (wf != null) {
                        // When the content has an introduction, startTheoryPart is deferred until
                        // setIntroductionState calls the lambda.
                        viewModel.setIntroductionState(wf, theory.slot) { viewModel.startTheoryPart(scenario) }
                    } else {
                        viewModel.startTheoryPart(scenario)
                    }
                } else {
                    viewModel.developerAnalyticsRepository.analytics.trackEvent(DeveloperAnalyticsEvent.onTheorySceneContentInitializationError, DeveloperAnalyticsParam.sceneId to contentId.toString())
                    viewModel.finishSceneAndNavigate()
                }
            }
        }
    }
}
