package shop.state

import app.settings.ui.SettingsTab

// Mode 0 reacts to a tab change, any other mode to a change of the selected items.
class EnabledUpdater(
    private val holder: PurchaseState,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val tab = value as SettingsTab
                // Disabled only when the current tab requires a selection while no item is
                // selected.
                holder.enabled.value = !(tab.requiresSelection() && holder.getItems().isEmpty())
            }

            else -> {
                // Any value that is not a List throws here.
                val items = value as List<*>
                holder.enabled.value = items.isNotEmpty()
            }
        }
    }
}
