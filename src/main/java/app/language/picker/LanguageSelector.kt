/*
 * Holds the Compose state for a list of languages. setLanguages replaces the rows and wires each
 * one to the accept callback, and updateSelection expands only the row that matches.
 */
package app.language.picker

import app.language3.LanguageApp
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import ui.language.LanguageSelectionState

class LanguageSelector(
    val accept: (LanguageApp) -> Unit,
) {
    val languageItems = mutableStateListOf<LanguageSelectionState>()
    val selectionProgress = mutableStateOf(0f)

    /** One row's measured height in pixels (rows share one height); the page scrolls by it. */
    val itemHeight = mutableStateOf(0f)

    /**
     * Compares each row's languageData with selectedItem: equal rows expand and all others
     * collapse, so an item not in the list collapses every row.
     */
    fun updateSelection(selectedItem: LanguageApp) {
        languageItems.listIterator().forEach {
            it.expanded.value = it.languageData == selectedItem
        }
    }

    fun setLanguages(languages: List<LanguageApp>) {
        languageItems.clear()
        languageItems.addAll(languages.map {
            LanguageSelectionState(it, accept)
        })
    }

}
