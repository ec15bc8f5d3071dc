package app.events

import com.prinolix.ed.shop.ShopScreenViewModel

/**
 * An alert button of the shop; [kind] records which alert built it (ShopScreenLoader's
 * no-internet alert builds kind 3). Like the view model's own alerts, the button ends the action
 * in progress.
 */
class ShopAlertAction(
    private val viewModel: ShopScreenViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.actionInProgress = false
    }
}
