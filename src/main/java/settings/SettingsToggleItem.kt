/*
 * Holds a settings row's label, its Compose enabled state and a change callback.
 */
package settings

import androidx.compose.runtime.mutableStateOf

class SettingsToggleItem(
    val text: String,
    enabled: Boolean,
    onChange: (Boolean) -> Unit
) {
    val onChange: (Boolean) -> Unit = onChange
    val enabled = mutableStateOf(enabled)
}
