package sceneclick

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.analytics.AnalyticsReporter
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
}
