/*
 * Holds the sentence screen's Compose state (text, hint visibility, selected index) on the main
 * dispatcher and routes events from both speech pages. The pages emit into eventFlow, and a
 * coroutine started in init collects it into an EventDispatcher bound to this view model.
 */
package dranefen

import app.analytics2.ScreenViewLogger
import app.dispatch.DispatcherKind
import app.dispatch.DispatcherScope
import app.dispatch.MainDispatcher
import app.game.insertwords.EventDispatcher
import app.support.interop.ComposeSupport
import app.voice.SpeechMode
import app.voice.SpeechViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.MutableSharedFlow
import app.events.EventChannel
import flows.SharedFlowHolder
import localization.StringTable

class SentenceViewModel(
    subject: EventChannel,
    val localizationService: StringTable,
    val analyticsService: ScreenViewLogger,
    selectSecondItem: Boolean
) : DispatcherScope() {
    val subject: SharedFlowHolder = subject
    /**
     * Replay is 0 with 4 extra buffer slots, so collectors see only events emitted after they
     * subscribe, and events emitted while nothing collects are dropped.
     */
    val eventFlow = MutableSharedFlow<Any>(0, 4)
    val textState: MutableState<String> = mutableStateOf("")
    val showHintState = mutableStateOf(false)
    /**
     * selectSecondItem true starts on index 1, otherwise on 0.
     */
    val selectedIndexState = mutableStateOf(if (selectSecondItem) 1 else 0)
    /**
     * Both speech pages share one event flow, so a sentence tapped on either page reaches this
     * view model; each page keeps its own pending selection (-1: none).
     */
    val sentenceItems = listOf(
        SpeechViewModel(eventFlow, SpeechMode.FIRST_PAGE, mutableStateOf(-1), localizationService),
        SpeechViewModel(eventFlow, SpeechMode.SECOND_PAGE, mutableStateOf(-1), localizationService)
    )

    override fun dispatcher(): DispatcherKind = MainDispatcher.INSTANCE

    init {
        ComposeSupport.startCoroutineWithContext(coroutineScope, null, 0, {
            eventFlow.collect(EventDispatcher(this@SentenceViewModel, 11))
        }, 3)
    }
}
