/*
 * Takes one argument and runs a scene display action chosen by kind. Kind 0 opens lesson setup for
 * a completed result, 1 starts a scene and shows its dialogue or summary, 2 shows quiz results,
 * and 3 routes a rating to feedback or the store. Any other kind shows a rewarded ad. Each branch
 * casts the argument to the type it expects, so a mismatched argument throws ClassCastException,
 * and every branch returns Unit.
 */
package adventure.display

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import android.content.Context
import app.config2.PaywallAction
import app.events3.Priority
import app.frame.DialogueViewModel
import app.message.MessageLevel
import app.sampling.NetworkState
import quiz.result.QuizResultState
import app.scene.SceneContentItem
import app.scene.state2.CompletedJaltaLorResult
import com.prinolix.ed.scenes.landing.adventure.SceneDisplayViewModel

/**
 * Handles the scene display callbacks; [kind] selects which one runs.
 */
internal class SceneEventHandler(
    private val viewModel: SceneDisplayViewModel, private val kind: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                // showLessonSetup receives a SceneActionCallback of kind 11 together with the
                // result.
                val quizResult = o as CompletedJaltaLorResult
                quizResult.let {
                    viewModel.showLessonSetup(
                        it, SceneActionCallback(
                            viewModel, 11
                        )
                    )
                }
            }

            1 -> {
                val scene = o as SceneContentItem
                val sceneRepository = scene.let { SceneContentRepository(it, kotlin.jvm.internal.o_2.E(false)) }
                // The scene state is set to running before any dialogue is built, so the scene is
                // marked running on the summary path too.
                sceneRepository.let { repository: SceneContentRepository ->
                    viewModel.sceneState.value = SceneRunning(repository)
                    val state = repository.sceneData
                    // A dialogue is built only when the content has sceneDetails, and that single
                    // details object becomes a one-frame list. Without details dialogueModel stays
                    // null.
                    val dialogueModel = state.content?.sceneDetails?.let {
                        val sceneId = state.contentId
                        val scenarioCallback = SceneScenarioCallback(viewModel, repository, 5)
                        val frames = listOf(it)
                        val analytics = viewModel.analyticsService
                        val localization = viewModel.localizationService
                        // Info-level messages raised during the dialogue go to a
                        // SceneScenarioCallback of kind 5 that is tied to this repository.
                        val messages = viewModel.createMessageFlow(MessageLevel.INFO, scenarioCallback)
                        val measurementHelper = viewModel.measurementHelper
                        val dialogueHelper = viewModel.dialogueHelper
                        val developerAnalytics = viewModel.developerAnalyticsRepository
                        // The premium status is read once from the flow's current value, so later
                        // changes to the flow are not passed to this dialogue.
                        val isContentPremium = viewModel.sceneContentPremiumStatusProvider.statusFlow().value.isPremium
                        val dialogueOptions = viewModel.dialogueOptions
                        val infoService = viewModel.appForegroundService
                        val recapState = viewModel.sceneRecapState

                        DialogueViewModel(
                            frames,
                            analytics,
                            localization,
                            messages,
                            measurementHelper = measurementHelper,
                            dialogueHelper = dialogueHelper,
                            isContentPremium = isContentPremium,
                            developerAnalytics = developerAnalytics,
                            sceneId = sceneId,
                            dialogueOptions = dialogueOptions,
                            purchaseProduct = null,
                            infoService = infoService,
                            recapState = recapState,
                            onFinished = SceneActionCallback(viewModel, 8)
                        )
                    }
                    // Either the new dialogue replaces the current content, or, when there were no
                    // details, startSummary runs for the same repository.
                    dialogueModel?.let {
                        viewModel.currentContentState.value = it
                    } ?: viewModel.startSummary(repository)
                }
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val mistakeIds = o as List<Int>
                mistakeIds.let {
                    val storyReviewHandler = SceneActionCallback(viewModel, 12)
                    // Home content is requested at LOW priority before the result screen replaces
                    // the current content. The result screen gets the mistake ids and a
                    // SceneActionCallback of kind 12.
                    viewModel.homeContentOrchestrator.request(null, true, Priority.LOW)
                    val quizResultState = QuizResultState(
                        it,
                        viewModel.drararoService,
                        viewModel.localizationService,
                        storyReviewHandler
                    )
                    viewModel.currentContentState.value = quizResultState
                }
            }

            3 -> {
                // The rating may be any Number and is truncated to an Int first. For example, 3
                // and 3.9 both open feedback, and 4 opens the store.
                if ((o as Number).toInt() <= 3) {
                    viewModel.sceneProgressTracker.launch()
                    viewModel.analyticsService.logger.log(AnalyticsEvent.feedback_opened_rate_alert)
                } else {
                    viewModel.mediaPlayer.launch()
                    viewModel.analyticsService.logger.log(AnalyticsEvent.appstore_opened_rate_alert)
                }
                // This runs after either branch, so userStateFlow is completed for every rating.
                viewModel.userStateFlow.complete()
            }

            else -> {
                // Every kind other than 0 through 3 lands here and expects a Context to show the
                // ad in.
                val context = o as Context
                val sceneData = viewModel.getCurrentSceneData()
                // When there is no current scene data, -1 is logged as the scene id.
                val sceneId = sceneData?.specState?.contentId ?: -1
                viewModel.analyticsService.logger.log(
                    AnalyticsEvent.ad_reward_used, Pair(AnalyticsParam.SceneId, sceneId.toString())
                )
                // The ad_reward_used event is already logged at this point, so it is recorded even
                // when offline and the no-internet dialog is shown instead of the ad.
                if (NetworkState.isNetworkConnected2()) {
                    viewModel.sceneAnalyticsSession.show(context)
                } else {
                    viewModel.showNoInternetDialog(PaywallAction.deleteAccountClose)
                }
            }
        }
        return Unit
    }
}
