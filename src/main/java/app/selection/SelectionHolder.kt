package app.selection

import app.language4.LanguageSelection
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import shop.state.EnabledUpdater

/**
 * Holds a list of selectable items and a boolean flag.
 */
class SelectionHolder(
    onSelectionChanged: EnabledUpdater
) {
    /**
     * Callback passed in at construction
     */
    @JvmField
    val onSelectionChanged: Function1<*, *> = onSelectionChanged

    /**
     * MutableState holding list of selection items
     */
    @JvmField
    val items: MutableState<List<LanguageSelection>> = mutableStateOf(emptyList())

    /**
     * MutableState holding a flag, initially false
     */
    @JvmField
    val loading: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Returns the language ids of the selected items
     */
    fun selectedTexts(): ArrayList<String> {
        // An item counts as selected when its expanded state is true; the result keeps the items'
        // order.
        val selected = items.value.filter { it.expanded.value }
        // The list is sized to the selected count up front, so it never grows while mapping.
        return selected.mapTo(ArrayList(selected.size)) { selection -> selection.language.languageId }
    }

    /**
     * Returns true if all items are selected (also when there are none)
     */
    fun allSelected(): Boolean = items.value.all { it.expanded.value }
}
