/*
 * Settings event that carries the type of the settings item that was clicked.
 */
package app.settings.actions

data class OnSettingsItemClick(val itemType: SettingsItemType) : SettingsEvent()
