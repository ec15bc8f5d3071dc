/*
 * Speaks content for the replay screen, using a recorded audio file when one is given and
 * text-to-speech otherwise. playAudioOrSpeak sets speechStatusState to Idle and tries
 * playChapterAudio. If there is no file name or playback fails, it calls speakWhenReady, which
 * speaks only when the engine is ready or already speaking and otherwise records an analytics
 * event. Separately, init combines the engine's ttsState with the player's sessionState and passes
 * each pair to SpeechStatusUpdateLambda to keep speechStatusState current.
 */
package app.replay

import android.speech.tts.TextToSpeech
import app.analytics.AnalyticsReporter
import app.analytics3.SoundAnalyticsTracker
import app.speech.SpeakingState
import app.speech.TextToSpeechManager
import app.speech.SpeechState
import app.speech.TtsState
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SpeechController(
    private val textToSpeechService : TextToSpeechManager,
    private val globalMediaPlayerService: SoundAnalyticsTracker,
    private val developerAnalyticsRepository: AnalyticsReporter,
    ioDispatcher: CoroutineDispatcher
) {


    /**
     * Starts at Initial. playAudioOrSpeak sets it to Idle, and SpeechStatusUpdateLambda updates it
     * from the combined states.
     */
    val speechStatusState = MutableStateFlow(SpeechStatus.Initial)


    init {
        // combine emits only after both flows have produced a value, then again whenever either
        // one changes. Collection runs on a new scope over ioDispatcher.
        combine(
            textToSpeechService.ttsState,
            globalMediaPlayerService.sessionState,
            transform = { ttsState, speakState ->
                ttsState to speakState
            }
        ).onEach { states ->
            SpeechStatusUpdateLambda(this@SpeechController).invoke(states)
        }.launchIn(CoroutineScope(ioDispatcher))
    }

    fun speak(
        text: String,
        speed: Float,
        isQuiz: Boolean
    ){
        val t = textToSpeechService.textToSpeech
        // Stopping first cuts off the current utterance, and QUEUE_FLUSH below also drops anything
        // still queued.
        t.stop()
        t.setSpeechRate(speed)
        if(isQuiz){
            // spell the text out character by character
            val spelledText = text.map { "$it..." }.joinToString()
            t.speak(spelledText, TextToSpeech.QUEUE_FLUSH, null, "nenaviju guglov")
        }else{
            // Arrows and slashes become pauses, so "a→b" is spoken as "a...b".
            val preText = text.replace("→", "...").replace("/", "...")
            t.speak(preText, TextToSpeech.QUEUE_FLUSH, null, "nenaviju guglov")
        }
    }

    fun playAudioOrSpeak(audioFileName: String?, text: String, speedRate: Float = 1f, isQuiz: Boolean = false, isGameTask: Boolean = false){
        speechStatusState.value = SpeechStatus.Idle
        if (audioFileName == null) {
            speakWhenReady(
                text=text,
                speedRate=speedRate,
                isQuiz=isQuiz,
                isGameTask=isGameTask
            )
        } else {
            // falls back to text-to-speech when the audio file could not be played
            val res = globalMediaPlayerService.playChapterAudio(audioFileName, speedRate)
            if (!res) {
                speakWhenReady(
                    text=text,
                    speedRate=speedRate,
                    isQuiz=isQuiz,
                    isGameTask=isGameTask
                )
            }
        }
    }



    private fun speakWhenReady(text: String, speedRate : Float, isQuiz: Boolean, isGameTask: Boolean){
        val ttsState = textToSpeechService.ttsState.value
        // For INITIALIZING and ERROR, an event is logged and nothing is spoken. Any other state
        // value is ignored without a log.
        if(ttsState == TtsState.READY || ttsState == SpeakingState.instance) {
            speak(
                text=text,
                speed=speedRate,
                isQuiz = isQuiz
            )
        }else if(ttsState == TtsState.ERROR){
            developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onUnavailableTextToSpeechDranefenAtempt,
                AnalyticsParam.isGameTask to isGameTask.toString())
        }else if(ttsState == TtsState.INITIALIZING){
            developerAnalyticsRepository.analytics.trackEvent(
                AnalyticsEvent.onUnInitilasedTextToSpeechDranefenAtempt,
                AnalyticsParam.isGameTask to isGameTask.toString())
        }
    }

    fun stop(){
        textToSpeechService.stopIfSpeaking()
        globalMediaPlayerService.stopAndRelease()
    }
}
