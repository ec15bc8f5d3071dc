/*
 * Holds the Compose state and shared event flow that the screen's jobs and lambdas read and write.
 */
package app.pronunciation.state

import androidx.compose.runtime.mutableStateOf
import app.season.model.Season
import episode.Episode
import app.ui.compose2.CheckpointList
import kotlinx.coroutines.flow.MutableSharedFlow
import localization.StringTable

internal class ViewModelState(
    scope: MutableSharedFlow<Any?>,
    val localizationService: StringTable,
) {
    val scope: MutableSharedFlow<Any?> = scope
    val selectedIndex = mutableStateOf(0)
    val recognitionState = mutableStateOf<Season?>(null)
    val busy = mutableStateOf(false)
    val pagerState = CheckpointList(12, selectedIndex)
    /**
     * Computed once at construction while recognitionState is still null, so it starts empty and
     * does not follow later changes.
     */
    val referenceTextState = mutableStateOf((recognitionState.value?.episodes?.firstOrNull() as? Episode)?.description.orEmpty())
}
