package sceneclick

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.analytics.AnalyticsReporter
import app.result.LocalResult
import app.ui.scene.ScreenState
import app.analytics2.ScreenViewLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import localization.StringTable

/**
 * The home screen's scene and chapter clicks: it emits each click on [clickEvents] (collected by
 * the view model before this handler is built) in [scope], while [isProcessing] shows work in
 * progress, and hands a chapter id to [onChapterClick]. The tutorial turns the clicks off and on
 * through [enabled] and [activate].
 */
class SceneClickHandler(
    val scope: CoroutineScope,
    val clickEvents: MutableSharedFlow<Unit>,
    val localizationService: StringTable,
    val developerAnalyticsRepository: AnalyticsReporter,
    val analyticsService: ScreenViewLogger,
    val isProcessing: MutableState<Boolean>,
    val onChapterClick: (Any?) -> Unit,
) {
    /** Whether the map takes clicks; the tutorial's steps other than the map's turn it off. */
    val enabled: MutableState<Boolean> = mutableStateOf(true)

    /** Turns the clicks on again. */
    fun activate() {
        enabled.value = true
    }

    /** The tutorial's hold on the map, as the home navigation listener sets it per route. */
    val tutorialVisible: MutableState<Boolean> get() = enabled

    /** The map's load state: a fresh loading state while a lesson opens, none once reset. */
    val loader = MapLoader()

    /** The map's screen state; a lesson opening marks it busy. */
    val screenState: MutableState<ScreenState?> = mutableStateOf(null)

    /** Whether the map is the shown destination (home) or another route covers it. */
    val active: MutableState<Boolean> = mutableStateOf(true)

    fun setActive(value: Boolean) {
        active.value = value
    }

    /** Leaving the map for another route ends the tutorial's hold on it. */
    fun resetTutorial() {
        enabled.value = false
    }

    class MapLoader {
        val state: MutableState<LocalResult?> = mutableStateOf(null)

        fun reset() {
            state.value = null
        }
    }
}
