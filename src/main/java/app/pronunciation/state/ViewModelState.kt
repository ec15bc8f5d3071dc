package app.pronunciation.state

import androidx.compose.runtime.mutableStateOf
import app.season.model.Season
import app.ui.compose2.CheckpointList
import k40.e0_2
import k40.l0_2
import localization.StringTable

internal class ViewModelState(
    scope: l0_2,
    val localizationService: StringTable,
) {
    val scope: e0_2 = scope
    val selectedIndex = mutableStateOf(0)
    val recognitionState = mutableStateOf<Season?>(null)
    val busy = mutableStateOf(false)
    val pagerState = CheckpointList(12, selectedIndex)
    /**
     * Read once at construction, while recognitionState is still null, so this always starts
     * empty.
     */
    val referenceTextState = mutableStateOf(recognitionState.value?.episodes?.firstOrNull()?.description.orEmpty())
}
