/*
 * Translates the speech evaluator's raw events into the pronunciation flow's outcome types and
 * forwards them to the downstream collector. Evaluating and status events pass straight through,
 * errors become PronunciationError, and any other value is dropped. A SuccessResult first stops
 * and releases the recorder held by the dependencies. It then checks the three scores in a fixed
 * order. A complete set is emitted as PronunciationSuccess with resultText. A missing score is
 * tracked against the reference text and becomes an error instead.
 */
package app.renlenor

import app.recording.Evaluating
import app.recording.PronunciationError
import app.recording.PronunciationResult
import app.recording.PronunciationSuccess
import app.recording.RecordAndEvaluateDependencies
import app.recording.RecordingState
import app.result.IncompleteRemoteDataError
import app.media2.MediaRecorderHolder
import app.pronunciation.speech.ErrorResult
import app.pronunciation.speech.EvaluatingResult
import app.pronunciation.speech.StatusEvent
import app.pronunciation.speech.SuccessResult
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps speech events to recording states; a finished assessment stops the recorder and is
 * only passed on when all three scores are present.
 */
class SpeechEventCollector(private val dependencies: RecordAndEvaluateDependencies, private val downstream: FlowCollector<Any?>, private val referenceText: String, private val resultText: String) : FlowCollector<Any?> {
    /**
     * Each value is forwarded before emit returns, so downstream sees outcomes in the same order
     * as the incoming events.
     */
    override suspend fun emit(value: Any?) {
        when (value) {
            is EvaluatingResult -> downstream.emit(Evaluating(value.referenceText, value.recognisedText))
            is StatusEvent -> downstream.emit(RecordingState(value.status))
            is ErrorResult -> downstream.emit(PronunciationError(value.error))
            is SuccessResult -> {
                // The recorder is stopped only on success. runCatching lets release still run when
                // stop throws, and a null recorder skips both calls.
                val assessment = value.pronunciationResult
                (dependencies.audioRecordService as MediaRecorderHolder).recorder?.apply { runCatching { stop() }; release() }

                // Only the first missing score is tracked. For example, a result lacking both
                // accuracy and fluency logs just the null-accuracy event.
                val isValid = when {
                    assessment.accuracyScore == null -> {
                        AnalyticsTracker.trackEvent(AnalyticsEvent.onMicrosoftPronunciationResultNullAccuracy, AnalyticsParam.key to referenceText)
                        false
                    }
                    assessment.fluencyScore == null -> {
                        AnalyticsTracker.trackEvent(AnalyticsEvent.onMicrosoftPronunciationResultNullFluency, AnalyticsParam.key to referenceText)
                        false
                    }
                    assessment.prosodyScore == null -> {
                        AnalyticsTracker.trackEvent(AnalyticsEvent.onMicrosoftPronunciationResultNullProsody, AnalyticsParam.key to referenceText)
                        false
                    }
                    else -> true
                }

                // The three scores are passed as Float in accuracy, fluency, prosody order, and
                // the result carries resultText rather than the reference text.
                if (isValid) {
                    downstream.emit(PronunciationSuccess(PronunciationResult(
                            assessment.accuracyScore.toFloat(),
                            assessment.fluencyScore.toFloat(),
                            assessment.prosodyScore.toFloat(),
                            resultText,
                    )))
                } else {
                    // A missing score is reported with IncompleteRemoteDataError's default message
                    // and code, not with an error from the evaluator.
                    downstream.emit(PronunciationError(IncompleteRemoteDataError()))
                }
            }
            else -> {}
        }
    }
}
