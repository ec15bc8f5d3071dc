/*
 * Runs one recognition with pronunciation assessment and sends its outcome to the channel in
 * order. It first sends status 0, then either an ErrorResult, or an EvaluatingResult followed by a
 * SuccessResult when an assessment can be read. It reads the listener and recognizer stored on
 * impl, so the session must set those before invoke.
 */
package app.pronunciation.speech

import app.practice.DispatchLambda
import app.result.EmptyDataError
import app.ui5.NavLambda
import com.prinolix.ed.internal.service.microsoft.MicrosoftSpeechServiceImpl
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentConfig
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

internal class PronunciationAssessmentJob(
    private val emitter: ProducerScope<Any?>,
    private val impl: MicrosoftSpeechServiceImpl,
    private val config: PronunciationAssessmentConfig,
) {
    suspend operator fun invoke(
        scope: CoroutineScope,
    ) {
        emitter.send(StatusEvent(0))

        val listener = impl.listener
        // While recognition runs, microphone levels go to the channel through DispatchLambda. The
        // finally block installs the other callback even if recognition throws.
        listener?.levelCallback = DispatchLambda(scope, 20, emitter).let { level -> { value: Int -> level(value) } }

        val result = try {
            // get blocks the thread until the single utterance completes, which is why the
            // launcher runs this on Dispatchers.Default. A missing recognizer yields null.
            impl.recognizer?.recognizeOnceAsync()?.get()
        } finally {
            impl.listener?.levelCallback = { value: Int -> NavLambda.jsonConfigLambda(value) }
        }

        if (result == null) {
            val error = EmptyDataError("null stt result", 1)
            impl.preferences.reportMicrosoftRecognitionError(error.message)

            emitter.send(ErrorResult(error))
            return
        }

        val recognizedText = result.text
        // A result with no text is reported with its reason name, or with the message of an
        // exception thrown while reading that name.
        if (recognizedText.isNullOrEmpty()) {
            val reason = try {
                result.reason?.name ?: "unknownReason"
            } catch (e: Exception) {
                e.message ?: "unknownReason"
            }
            val error = EmptyDataError(reason, 1)
            impl.preferences.reportMicrosoftRecognitionError(error.message)

            emitter.send(ErrorResult(error))
            return
        }

        // Report the recognised text before the assessment result.
        emitter.send(EvaluatingResult(config.referenceText, result.text ?: ""))

        val assessment = PronunciationAssessmentResult.fromResult(result)
        // A null assessment is only reported; no further result is sent after the
        // EvaluatingResult.
        if (assessment != null) emitter.send(SuccessResult(assessment))
        else impl.preferences.reportMicrosoftRecognitionError("null pronunciation assessment result")
    }
}
