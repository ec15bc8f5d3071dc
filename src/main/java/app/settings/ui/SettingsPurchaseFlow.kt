package app.settings.ui

import androidx.compose.runtime.MutableState

// Holds the selected tab and tells the listener each time another tab is picked.
class SettingsPurchaseFlow(
    val tab: MutableState<SettingsTab>,
    private val onTabChanged: (SettingsTab) -> Unit,
) {
    fun select(value: SettingsTab) {
        tab.value = value
        onTabChanged(value)
    }
}
