/*
 * Holds the enabled flag for a purchase action, starting from the CHARACTERS tab and giving
 * EnabledUpdater callbacks to the selection holder and the purchase flow.
 */
package shop.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.selection.SelectionHolder
import app.settings.ui.SettingsPurchaseFlow
import app.settings.ui.SettingsTab

class PurchaseState(
    val enabled: MutableState<Boolean>,
) {
    val characters = mutableStateOf(SettingsTab.CHARACTERS)

    /**
     * This runs after characters is set but before itemList exists, so getItems cannot be used
     * yet.
     */
    init {
        enabled.value = !characters.value.requiresSelection()
    }

    val itemList =
        SelectionHolder(EnabledUpdater(this, 1))

    val purchaseFlow =
        SettingsPurchaseFlow(characters, EnabledUpdater(this, 0))

    fun getItems() = itemList.selectedTexts()
}
