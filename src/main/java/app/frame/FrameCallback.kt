package app.frame

import app.dialogue.ui.PronunciationViewModel
import app.intro.SceneContentLambda
import analytics.AnalyticsEvent
import pronunciation.ui.PronunciationState

/**
 * One instance per action; stateIndex selects the behaviour and never changes after construction.
 */
internal class FrameCallback(
    private val viewModel : DialogueViewModel,
    private val stateIndex : Int,
) : ( ) -> Any
{
    private fun runAction()
    {
        when (stateIndex)
        {
            // A null evaluator or ordinal 2 only toggles; ordinal 1 advances first; other ordinals
            // do nothing.
            0 -> when
            {
                viewModel.speechEvaluator != null && (viewModel.speechEvaluator?.state?.value?.ordinal == 2) -> viewModel.toggleSpeakingState()
                viewModel.speechEvaluator != null && (viewModel.speechEvaluator?.state?.value?.ordinal == 1) -> {
                    viewModel.speechEvaluator?.advance()
                    viewModel.toggleSpeakingState()
                }
                viewModel.speechEvaluator == null -> viewModel.toggleSpeakingState()
            }
            1 ->
            {
                // last() throws NoSuchElementException when frames is empty.
                val dialogueFrame = viewModel.frames.last()
                viewModel.showFrame(dialogueFrame)
            }
            2 -> viewModel.submitResults()
            3 -> {
                val pronunciationImprovementViewModel = PronunciationViewModel(
                    frameScores = viewModel.frameScores,
                    scope = viewModel.frameScope,
                    visualizationProvider = viewModel.startPronunciationFlowUseCase,
                    evaluator = viewModel.stopRecordingUseCase,
                    repository = viewModel.developerAnalyticsRepository,
                    ttsService = SceneContentLambda(viewModel, 1),
                    localizationService = viewModel.localizationService,
                    analyticsService = viewModel.analyticsService,
                )

                // Replaces whatever UI state is current with the improvement frame.
                viewModel.uiState.value = PronunciationImprovementFrame(viewModel = pronunciationImprovementViewModel)
            }
            4 -> viewModel.eventChannel.send(ExperienceEvent.FinishedFrames)
            else -> viewModel.analyticsService.eventService.log(AnalyticsEvent.translate_dialogue_tapped)
        }
    }

    // Indices 0 to 6 run the action; others build a PronunciationState wired to callbacks 2, 3 and
    // 4.
    override fun invoke() : Any = when (stateIndex)
    {
        0, 1, 2, 3, 4, 5, 6 -> runAction()
        else -> PronunciationState(
            frameScores = viewModel.frameScores ,
            speechManager = FrameCallback(viewModel , stateIndex = 2),
            scoreButtonCallback = FrameCallback(viewModel , stateIndex = 3),
            tryAgainClick = FrameCallback(viewModel , stateIndex = 4),
            localizationService = viewModel.localizationService,
            analyticsService = viewModel.analyticsService,
            showPreview = viewModel.enabled
        )
    }
}
