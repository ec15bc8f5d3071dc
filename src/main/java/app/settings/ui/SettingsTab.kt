package app.settings.ui

// The tabs of the purchase form; the form's button is enabled on a tab that requires a selection
// only once an item is selected.
enum class SettingsTab {
    CHARACTERS;

    fun requiresSelection(): Boolean = this == CHARACTERS
}
