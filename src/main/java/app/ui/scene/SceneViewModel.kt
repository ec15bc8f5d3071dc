package app.ui.scene

import app.analytics.AnalyticsReporter
import app.analytics2.ScreenViewLogger
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import rive.RiveDialogueViewModel
import app.events.EventChannel
import app.support.channels.ChannelFactory
import quiz.ui.QuizAction
import quiz.ui.QuizController
import androidx.compose.runtime.MutableState
import app.ui.layout.DispatchingLambda
import localization.StringTable

class SceneViewModel(
    coroutineScope: CoroutineScope,
    eventChannel: EventChannel,
    localizationService: StringTable,
    val developerAnalyticsRepository: AnalyticsReporter,
    analyticsService: ScreenViewLogger,
    quizLoadingState: MutableState<Boolean>,
    val changeLoadingState: (Boolean) -> Unit
) {
    val eventFlow: EventChannel = eventChannel
    val loadingState = mutableStateOf(ScreenState.Busy)
    val isLoading = mutableStateOf(false)
    val contentHolder: QuizController

    init {
        val events = ChannelFactory.createEventFlow<QuizAction>(extraBufferCapacity = 1)
        // Every event emitted into the channel is handled for as long as the scope lives
        @Suppress("UNCHECKED_CAST")
        events.onEach(EventForwarder(this, null) as suspend (QuizAction) -> Unit).launchIn(coroutineScope)
        // Built after the collector is launched; the controller gets the same events flow that
        // this class collects, plus the caller's loading callback.
        contentHolder = QuizController(
            scope = coroutineScope,
            eventChannel = events,
            analyticsService = analyticsService,
            // The controller reports a chapter click by its index; this view model's callback
            // only takes the loading flag, so a chapter click switches loading on.
            onChapterClick = { _: Int -> changeLoadingState(true) },
            localizationService = localizationService,
            state = quizLoadingState
        )
    }

    /**
     * Declared after init, so it is created only once contentHolder is set; moving it above init
     * would change that order.
     */
    val screenStateHolder = RiveDialogueViewModel(DispatchingLambda(this, 29).let { forward -> { status: Any -> forward(status) } })

    fun setLoading(loading: Boolean) {
        // This writes the controller's presenter state, not isLoading, which only startLoading
        // sets.
        contentHolder.presenter.state.loading.value = loading
    }

    fun startLoading() {
        isLoading.value = true
    }
}
