package app.language.picker

import app.language3.LanguageApp
import kotlin.jvm.internal.o_2
import ui.language.LanguageSelectionState
import w0.u_2

class LanguageSelector(
    val accept: (LanguageApp) -> Unit,
) {
    val languageItems = u_2<LanguageSelectionState>()
    val selectionProgress = o_2.E(0f)

    /**
     * Expands every item equal to selectedItem and collapses all others; equal duplicates all
     * expand.
     */
    fun updateSelection(selectedItem: LanguageApp) {
        languageItems.listIterator().forEach {
            it.setExpanded(it.languageData == selectedItem)
        }
    }

    /**
     * Replaces the whole list, and every new state shares the same accept callback.
     */
    fun setLanguages(languages: List<LanguageApp>) {
        languageItems.clear()
        languageItems.addAll(languages.map {
            LanguageSelectionState(it, accept)
        })
    }

}
