/*
 * A coroutine job that flags whether the chosen language differs from the one loaded at start,
 * then animates the list to the chosen row.
 */
package app.settings.languages

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import com.prinolix.ed.settings.ui.languages.SettingsLanguagesScreenViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope

internal class ScrollToSelectedLanguage(
    private val selectedState: MutableState<Boolean>,
    private val viewModel: SettingsLanguagesScreenViewModel,
    private val scrollState: ScrollState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is true only after a pick that differs from the initial language; if both are null
        // it is false.
        selectedState.value = viewModel.selectedLanguage.value != viewModel.initialLanguage.value
        val selected = viewModel.selectedLanguage.value

        val index = viewModel.languageSelector.languageItems.indexOfFirst { it.languageData == selected }
        // If no row matches, for example because the choice is null, the scroll position stays;
        // the flag above is already set.
        if (index == -1) return

        // Rows share one height, so the row offset is height times position.
        val targetScroll = (viewModel.languageSelector.itemHeight.value * index).roundToInt()

        // With an item height of 48.5 and index 3, the target is 145.5, which rounds to 146.
        scrollState.animateScrollTo(targetScroll)
    }
}
