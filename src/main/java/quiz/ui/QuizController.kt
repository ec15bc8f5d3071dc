/*
 * Wires the quiz screen. In init it builds a ViewModelState whose UI events pass through a
 * throttled stream to StateEventHandler. It then builds a QuizPresenter whose callbacks come from
 * QuizCallbacks and SceneClickHandler. Those helpers read uiState and presenter back from this
 * controller, so both must be set in init before any callback fires. User actions leave through
 * eventChannel, and the throttling job runs in scope.
 */
package quiz.ui

import app.analytics2.ScreenViewLogger
import flowext.throttle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import localization.StringTable
import androidx.compose.runtime.MutableState
import app.pronunciation.state.ViewModelState
import quizui.QuizPresenter

/**
 * Holds the quiz screen state and forwards user actions to [eventChannel]
 */
class QuizController(
    val scope: CoroutineScope,
    val eventChannel: MutableSharedFlow<QuizAction>,
    val analyticsService: ScreenViewLogger,
    val onChapterClick: (Int) -> Unit,
    localizationService: StringTable,
    state: MutableState<Boolean>,
) {
    internal val uiState: ViewModelState

    val presenter: QuizPresenter

    init {
        // One extra buffer slot lets an emit return without suspending while the collector still
        // handles the previous event.
        val uiEvents = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
        val stateEventHandler = StateEventHandler(this)
        // UI events are throttled by 1500 ms before being handled
        uiEvents.asSharedFlow()
            .throttle(1500L)
            .onEach { stateEventHandler.handle(it) }
            .launchIn(scope)

        uiState = ViewModelState(uiEvents, localizationService)

        val callbacks = QuizCallbacks(owner = this)
        val sceneClickHandler = SceneClickHandler(owner = this)
        presenter = QuizPresenter(
            state,
            localizationService,
            callbacks::onToggle,
            callbacks::onChapterClick,
            callbacks::onJaltaLor,
            callbacks::onTitle,
            sceneClickHandler::onSceneClick,
            sceneClickHandler::handle,
        )
    }
}
