/*
 * Wraps an Android TextToSpeech engine that reports how setup went through ttsState. The state
 * starts as INITIALIZING. On success it becomes READY, and the engine then gets the UK locale and
 * a progress listener. Otherwise it becomes ERROR, and an analytics event is logged with the
 * status code.
 */
package app.speech

import app.analytics.AnalyticsReporter
import android.content.Context
import android.speech.tts.TextToSpeech
import kotlinx.coroutines.flow.MutableStateFlow
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import java.util.Locale

class TextToSpeechManager(
    context: Context,
    val developerAnalyticsRepository: AnalyticsReporter,
) : TextToSpeech.OnInitListener {

    @JvmField
    val ttsState = MutableStateFlow<SpeechState>(TtsState.INITIALIZING)

    /**
     * Passing this as the listener means the engine calls onInit back once it has finished setting
     * up.
     */
    val textToSpeech: TextToSpeech = TextToSpeech(context, this)

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            // Collectors see READY before the language and progress listener are set.
            ttsState.value = TtsState.READY
            textToSpeech.apply {
                setLanguage(Locale.UK)
                setOnUtteranceProgressListener(TtsListener(this@TextToSpeechManager))
            }
        } else {
            ttsState.value = TtsState.ERROR
            developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onTextToSpeechInitError,
                AnalyticsParam.errorCode to status.toString(),
            )
        }
    }

    /** Cuts off the current utterance, if any; the engine stays usable. */
    fun stopIfSpeaking() {
        if (textToSpeech.isSpeaking) {
            textToSpeech.stop()
        }
    }
}
