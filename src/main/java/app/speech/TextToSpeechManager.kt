package app.speech

import app.analytics.AnalyticsReporter
import android.content.Context
import android.speech.tts.TextToSpeech
import states.StateHolders
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import java.util.Locale

class TextToSpeechManager(
    context: Context,
    val developerAnalyticsRepository: AnalyticsReporter,
) : TextToSpeech.OnInitListener {

    /**
     * Stays INITIALIZING until the engine calls onInit, which moves it to READY or ERROR.
     */
    val ttsState = StateHolders.create(TtsState.INITIALIZING)

    val textToSpeech: TextToSpeech = TextToSpeech(context, this)

    override fun onInit(status: Int) {
        if (status == TextToSpeech.SUCCESS) {
            ttsState.update(TtsState.READY)
            textToSpeech.apply {
                setLanguage(Locale.UK)
                setOnUtteranceProgressListener(TtsListener(this@TextToSpeechManager))
            }
        } else {
            ttsState.update(TtsState.ERROR)
            // Any status other than SUCCESS is logged as text under errorCode; nothing retries
            // initialization.
            developerAnalyticsRepository.tracker.logEvent(
                AnalyticsEvent.onTextToSpeechInitError,
                AnalyticsParam.errorCode to status.toString(),
            )
        }
    }
}
