/*
 * Dispatches callbacks by switchId to a receiver cast to the type that kind expects. invoke
 * handles practice completion (12) and the choice of a diagnostics config (27). onToggle forwards
 * to a Toggle, onTextInput handles kinds 11 and 18, and populateLazyColumn fills a lazy list for
 * kind 26. Each when skips kinds it does not list, so receiver and switchId must match or the
 * unchecked cast throws ClassCastException.
 */
package app.ui5

// Kinds of UiCallbackFunction that no code of the app creates (11, 12, 18, 25, 26, 27), over
// members and classes the app does not have (PracticeViewModel.completeWith/exitPractice/analytics,
// DiagnosticsHolder, options.Toggle, logging.SceneCardHolder, the answer-input dispatch) or over
// the speaking view model, whose recording chain (RecordAndEvaluate) is not built yet: moved here unchanged from
// UiCallbackFunction.kt and kept out of the build.

import app.quiz.frames.PracticeAction
import app.quiz.frames.PracticeCompletionState
import app.quiz.frames.PracticeStatus
import app.quiz.frames.PracticeViewModel
import app.quiz.frames.QuizLastSceneCompletion
import app.quiz.frames.SceneRewardedPracticeCompletion
import analytics.EventName
import analytics.EventParam
import quiz.result.ui.QuizResult
import logging.SceneCardHolder
import app.scene6.PairedCallback
import app.player.SpeakingDialogueViewModel
import app.scene6.ActionLambda
import app.settings.ui.DiagnosticsHolder
import diagnostics2.DiagnosticsState
import app.ui8.AnswerInputState
import w6.i_2
import options.Toggle

class UiCallbackFunctionUnusedKinds(val receiver: Any?, val switchId: Int) {
    /**
     * Returns Unit for every kind, including kinds that did nothing, so a caller can never tell
     * from the result which branch ran.
     */
    fun invoke(p1: Any?): Any? {
        when (switchId) {
            12 -> {
                val completionResult = p1 as PracticeCompletionState
                val practiceViewModel = receiver as PracticeViewModel
                // Started and Stopped are matched with ==, and the two completion classes with is.
                // Any other state falls through and nothing is done.
                if (completionResult == PracticeStatus.Started) {
                    practiceViewModel.completeWith(PracticeAction(practiceViewModel, 0))
                } else if (completionResult is SceneRewardedPracticeCompletion) {
                    practiceViewModel.completeWith(PairedCallback(practiceViewModel, 15, completionResult))
                } else if (completionResult == PracticeStatus.Stopped) {
                    practiceViewModel.exitPractice()
                } else if (completionResult is QuizLastSceneCompletion) {
                    // The chapter status picks one of three outcomes. Each logs its own event
                    // tagged with the chapter id as a string, then shows the matching QuizResult.
                    // A status that is neither Excellent nor Satisfactory counts as not passed.
                    val status = completionResult.quizChapterCompletionStatus
                    val analytics = practiceViewModel.analytics
                    val completedGames = completionResult.completedGames
                    val chapterId = completionResult.quizId
                    if (status is ExcellentSceneState) {
                        analytics.tracker.logEvent(EventName.quiz_passed_success, Pair(EventParam.ChapterId, chapterId.toString()))
                        practiceViewModel.showResult(QuizResult.PERFECT, i_2.D0(completedGames), PracticeAction(practiceViewModel, 2))
                    } else if (status is SatisfactorySceneState) {
                        analytics.tracker.logEvent(EventName.quiz_passed_with_mistakes, Pair(EventParam.ChapterId, chapterId.toString()))
                        practiceViewModel.showResult(QuizResult.WIN, i_2.D0(completedGames), PracticeAction(practiceViewModel, 3))
                    } else {
                        analytics.tracker.logEvent(EventName.quiz_not_passed, Pair(EventParam.ChapterId, chapterId.toString()))
                        practiceViewModel.showResult(QuizResult.LOOSE, i_2.D0(completedGames), PracticeAction(practiceViewModel, 1))
                    }
                }
            }
            27 -> {
                // The bare cast only checks the type; after it, p1 is smart-cast, so the lines
                // below read it as DiagnosticsState.
                p1 as DiagnosticsState
                val diagnosticsHolder = receiver as DiagnosticsHolder
                val state = diagnosticsHolder.selectedConfig
                val apiConfig = p1.apiConfig
                // The selected config is set before the option flags and the callback, so
                // onConfigSelected runs with the state already updated.
                state.value = apiConfig
                // Only options equal to p1 end up selected and all others are cleared. If several
                // options equal p1, each of them is marked.
                diagnosticsHolder.options.forEach { it.selected.value = it == p1 }
                diagnosticsHolder.onConfigSelected.invoke(apiConfig)
            }
        }
        return Unit
    }

    fun onToggle(value: Boolean) {
        // The when has only an else branch, so every switchId takes this path and receiver must be
        // a Toggle.
        when (switchId) {
            else -> (receiver as Toggle).setCurrentValue(value)
        }
    }

    fun onTextInput(text: String) {
        when (switchId) {
            11 -> (receiver as SpeakingDialogueViewModel).onPlayError(text)
            18 -> {
                val answerInputState = receiver as AnswerInputState
                // The answer text is stored before ActionLambda is dispatched, so whatever handles
                // the action reads the new text.
                answerInputState.answerText.value = text
                answerInputState.subject.dispatch(ActionLambda)
            }
        }
    }

    fun populateLazyColumn(scope: androidx.compose.foundation.lazy.LazyListScope) {
        when (switchId) {
            26 -> {
                val sceneCardHolder = receiver as SceneCardHolder
                val items = sceneCardHolder.cards
                scope.items(items.size) { index ->
                    val item = items[index]
                }
            }
        }
    }
}
