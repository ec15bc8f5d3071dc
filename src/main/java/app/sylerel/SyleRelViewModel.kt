/*
 * View model for one ElvaZoTheoryFrame. It builds the word card state and plays the word's audio.
 * Events the card state emits on its own channel are handled by SyleRelCollectLambda in the
 * inherited scope. SyleRelActionLambda calls playWord, with index 0 for normal play and 1 for
 * spelling.
 */
package app.sylerel

import app.theory2.BaseTheoryViewModel
import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import analytics.ScreenEvent
import app.replay.SpeechController
import app.analytics2.ScreenViewLogger
import image.sylerel.BuildSceneFramesContinuation
import image.sylerel.ElvaZoTheoryState
import app.theory.TheoryEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import localization.StringTable

class SyleRelViewModel (
    val frameData: ElvaZoTheoryFrame,
    val drararoService: SpeechController,
    val localizationService: StringTable,
    val analyticsService: ScreenViewLogger,
    val eventFlow: MutableSharedFlow<TheoryEvent>
) : BaseTheoryViewModel(frameData) {

     val wordCardState: ElvaZoTheoryState

    init {
        // extraBufferCapacity 1 lets one emission wait without suspending the sender while the
        // subscriber is busy. With no subscriber, SharedFlow drops emissions.
        val eventChannel = MutableSharedFlow<BuildSceneFramesContinuation>(
            extraBufferCapacity = 1
        )
         eventChannel.asSharedFlow()
             .onEach(SyleRelCollectLambda(this))
             .launchIn(scope)
        wordCardState = ElvaZoTheoryState(frameData, localizationService, eventChannel)
     }

    fun playWord(slow : Boolean) {
        // Slow play uses the spelling file and marks the request as quiz. Both modes pass the
        // original word as text and log word_listened for the theory view.
        val audioPath = if (slow) frameData.wordSpellingFilePath else frameData.wordAudioFilePath
        val word = frameData.originalWord
        drararoService.playAudioOrSpeak(
            audioFileName = audioPath,
            text = word,
            speedRate = 1f,
            isQuiz = slow
        )
        analyticsService.eventService.log(
            AnalyticsEvent.word_listened,
            AnalyticsParam.ScreenName to ScreenEvent.TheoryView.value
        )
    }
}
