package elvazo.vocab

import app.analytics2.ScreenViewLogger
import androidx.compose.runtime.mutableStateOf
import app.dispatch.DefaultDispatcher
import app.dispatch.DispatcherKind
import app.dispatch.DispatcherScope
import app.game.insertwords.EventDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import localization.StringTable
import app.drararo.ThemeVariant
import app.drararo.SelbeFenViewModel

/**
 * The view model holding the state of the word theory screen.
 */
class SyleRelViewModel(
    scope: MutableSharedFlow<Any>?,
    val localizationService: StringTable,
    val analyticsService: ScreenViewLogger,
    highlighted: Boolean,
) : DispatcherScope() {

    val scope = scope

    // Events of the word grids, handled by this view model.
    val events = MutableSharedFlow<SyleRelAction>(extraBufferCapacity = 4)

    // The current input text.
    val text = mutableStateOf("")

    /**
     * Turning this off through StateUpdateLambda also clears the text.
     */
    val isVocalizing = mutableStateOf(false)

    // The index to highlight.
    val highlightIndex = mutableStateOf(if (highlighted) 1 else 0)

    // One word grid per variant, sharing the events and the input text.
    val actions = listOf(
        SelbeFenViewModel(
            repository = ThemeVariant.LIGHT,
            scope = events,
            pendingState = text,
            localizationService = localizationService,
        ),
        SelbeFenViewModel(
            repository = ThemeVariant.DARK,
            scope = events,
            pendingState = text,
            localizationService = localizationService,
        ),
    )

    /**
     * Runs after the property initializers above, so the events flow and both grids already exist
     * when collecting starts.
     */
    init {
        // Handle the events for as long as the scope lives.
        coroutineScope.launch {
            // collect never returns by itself, so this coroutine lasts until coroutineScope is
            // cancelled. Events are handled one at a time, in emission order.
            events.collect(EventDispatcher(this@SyleRelViewModel, 13))
        }
    }

    override fun dispatcher(): DispatcherKind = DefaultDispatcher.INSTANCE
}
