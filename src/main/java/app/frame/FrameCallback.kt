/*
 * Turns an integer action code into an operation on a shared DialogueViewModel. Codes 0 to 6 run a
 * side effect and return Unit. Any other code instead returns a PronunciationState whose retry,
 * improve and continue handlers are new callbacks with codes 2, 3 and 4. Every action reads or
 * changes the view model's evaluator, frames, scores, UI state or event channel.
 */
package app.frame

import app.dialogue.ui.DialogueViewModel as PronunciationViewModel
import dialogue.DialogueViewModel
import com.prinolix.ed.domain.model.scene.frame.DefaultDialogueFrame
import app.recording.PronunciationResult
import analytics.AnalyticsEvent
import pronunciation.ui.PronunciationState

class FrameCallback(
    private val viewModel : DialogueViewModel,
    private val stateIndex : Int,
) : ( ) -> Any
{
    private fun runAction()
    {
        when (stateIndex)
        {
            0 -> when
            {
                // Code 0 toggles speaking when there is no evaluator or its state has ordinal 2.
                // With ordinal 1 it advances the evaluator first. With any other state, including
                // a null state value, it does nothing.
                viewModel.speechEvaluator != null && (viewModel.speechEvaluator?.state?.value?.ordinal == 2) -> viewModel.toggleSpeakingState()
                viewModel.speechEvaluator != null && (viewModel.speechEvaluator?.state?.value?.ordinal == 1) -> {
                    viewModel.speechEvaluator?.advance()
                    viewModel.toggleSpeakingState()
                }
                viewModel.speechEvaluator == null -> viewModel.toggleSpeakingState()
            }
            1 ->
            {
                // Shows the newest frame again; last() throws when framesList is empty.
                val dialogueFrame = viewModel.framesList.last()
                viewModel.showFrame(dialogueFrame)
            }
            2 -> viewModel.submitResults()
            3 -> {
                // Code 3 swaps the UI to an improvement flow that shares this dialogue's scores,
                // scope, use cases and services.
                val pronunciationImprovementViewModel = PronunciationViewModel(
                    pronunciationResults = viewModel.frameScores,
                    frameScope = viewModel.scope,
                    startPronunciationFlowUseCase = viewModel.startPronunciationFlowUseCase,
                    stopRecordingUseCase = viewModel.stopRecordingUseCase,
                    developerAnalyticsRepository = viewModel.developerAnalyticsRepository,
                    // An improved score replaces the frame's earlier one in the dialogue's results.
                    onFlowEvent = { frame, result -> viewModel.frameScores[frame as DefaultDialogueFrame] = result as PronunciationResult },
                    localizationService = viewModel.localizationService,
                    analyticsService = viewModel.analyticsService,
                )

                viewModel.uiState.value = PronunciationImprovementFrame(viewModel = pronunciationImprovementViewModel)
            }
            4 -> viewModel.eventChannel.tryEmit(ExperienceEvent.FinishedFrames)
            else -> viewModel.analyticsService.eventService.log(AnalyticsEvent.translate_dialogue_tapped)
        }
    }

    // Codes 5 and 6 fall to runAction's analytics branch. Other codes build the results state,
    // keyed by frame id text in frameScores order.
    override fun invoke() : Any = when (stateIndex)
    {
        0, 1, 2, 3, 4, 5, 6 -> runAction()
        else -> PronunciationState(
            results = LinkedHashMap(viewModel.frameScores.mapKeys { it.key.id.toString() }) ,
            onRetry = FrameCallback(viewModel , stateIndex = 2)::invoke,
            onImprove = FrameCallback(viewModel , stateIndex = 3)::invoke,
            onContinue = FrameCallback(viewModel , stateIndex = 4)::invoke,
            localizationService = viewModel.localizationService,
            analyticsService = viewModel.analyticsService,
            modeToggleable = viewModel.enabled
        )
    }
}
