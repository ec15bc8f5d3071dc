package app.ui.scene

import app.analytics.AnalyticsReporter
import app.analytics2.ScreenViewLogger
import app.coroutines.CoroutineScope
import rive.RiveDialogueViewModel
import app.events.EventChannel
import app.events.EventFlow
import app.flow.ChannelFactory
import quiz.ui.QuizController
import app.runtime.MutableState
import app.ui.layout.DispatchingLambda
import app.util2.AppUtils
import kotlin.jvm.internal.o_2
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
    val eventFlow: EventFlow = eventChannel
    val loadingState = o_2.E(ScreenState.Busy)
    val isLoading = o_2.E(false)
    val contentHolder: QuizController

    init {
        val events = ChannelFactory.create(extraBufferCapacity = 1)
        // Every event emitted into the channel is handled for as long as the scope lives
        AppUtils.launchIn(
            AppUtils.onEach(events, EventForwarder(this, null)), coroutineScope)
        // Built after the collector is launched; the controller gets the same events flow that
        // this class collects, plus the caller's loading callback.
        contentHolder = QuizController(
            scope = coroutineScope,
            eventFlow = events,
            analyticsFlow = analyticsService,
            changeLoadingState = changeLoadingState,
            localizationService = localizationService,
            quizLoadingState = quizLoadingState
        )
    }

    /**
     * Declared after init, so it is created only once contentHolder is set; moving it above init
     * would change that order.
     */
    val screenStateHolder = RiveDialogueViewModel(DispatchingLambda(this, 29))

    fun setLoading(loading: Boolean) {
        // This writes the controller's presenter state, not isLoading, which only startLoading
        // sets.
        contentHolder.presenter.state.loading.value = loading
    }

    fun startLoading() {
        isLoading.value = true
    }
}
