/*
 * Sets up one pronunciation session and streams its results to the collector. A microphone stream
 * feeds a new recognizer, and both are stored on impl for the assessment job to read. Results flow
 * from a channelFlow into ForwardingCollector.
 */
package app.pronunciation.speech

import app.flow.ForwardingCollector
import com.prinolix.ed.internal.service.microsoft.MicrosoftSpeechServiceImpl
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentConfig
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentGradingSystem
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentGranularity
import com.microsoft.cognitiveservices.speech.SpeechRecognizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow

internal class SpeechSessionJob(
    private val impl: MicrosoftSpeechServiceImpl,
    private val referenceText: String,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val listener = MicrophoneAudioStream(impl.preferences)
        // Must be set before the launcher runs, since the job reads impl.listener and
        // impl.recognizer.
        impl.listener = listener

        val audioInput = AudioConfig.fromStreamInput(listener)
        val recognizer = SpeechRecognizer(impl.speechConfig, audioInput)
        impl.recognizer = recognizer

        val pronunciationConfig = PronunciationAssessmentConfig(
            referenceText,
            PronunciationAssessmentGradingSystem.HundredMark,
            PronunciationAssessmentGranularity.Phoneme
        ).also { it.enableProsodyAssessment() }
        // Applied before recognition starts so the result carries phoneme-level scores on a 0 to
        // 100 scale, plus prosody.
        pronunciationConfig.applyTo(recognizer)

        channelFlow {
            val launcher = PronunciationAssessmentLauncher(impl, pronunciationConfig)
            launcher(this)
        }.collect(ForwardingCollector(collector, 10))
    }
}
