/*
 * Moves the assessment job onto Dispatchers.Default so its blocking wait on the recognizer keeps
 * the caller's thread free, and hands the job that context's scope. withContext returns only after
 * the job has sent its last item.
 */
package app.pronunciation.speech

import kotlinx.coroutines.withContext
import com.prinolix.ed.internal.service.microsoft.MicrosoftSpeechServiceImpl
import com.microsoft.cognitiveservices.speech.PronunciationAssessmentConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope

internal class PronunciationAssessmentLauncher(
    private val impl: MicrosoftSpeechServiceImpl,
    private val config: PronunciationAssessmentConfig,
) {
    suspend operator fun invoke(emitter: ProducerScope<Any?>) {
        withContext(Dispatchers.Default) {
            PronunciationAssessmentJob(emitter, impl, config)
                .invoke(this)
        }
    }
}
