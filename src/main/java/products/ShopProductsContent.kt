/*
 * Draws the shop's sections from one snapshot of ShopScreenUIState, stacked 12dp apart. Every
 * click hands an event object to viewModel.onAction. The state's flags decide what is enabled, so
 * the view model controls what can be pressed by publishing a new state. Trade buttons are off
 * while their loading flag is set, and coin rows cannot be clicked while a purchase is in flight.
 * The share and reward sections are left out entirely unless their visible flags are set.
 */
package products

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.events.ChangeButtonClickEvent
import app.events.EnergyExchangeDecreaseButtonClickEvent
import app.events.EnergyExchangeIncreaseButtonClickEvent
import app.events.OnPurchaseButtonClick
import app.events.OnRewardButtonClick
import app.events.PrivacyPolicyClickEvent
import app.events.ShareButtonClickEvent
import app.events.ShopScreenUIState
import app.events.SubscriptionsButtonClickEvent
import app.events.TokensExchangeButtonClickEvent
import app.events.TokensExchangeNextButtonClickEvent
import app.events.TokensExchangePreviousButtonClickEvent
import com.prinolix.ed.shop.ShopScreenViewModel

/**
 * The shop's sections inside its scrolling panel, each from the UI state's texts and flags, each
 * button handing its click event to the view model: the energy trade (quantity down/up, trade),
 * the VIP packages (previous/next, trade), the coin packs (purchase), sharing, the subscription,
 * the reward video and the privacy options.
 */
@Composable
fun ShopProductsContent(
    scrollState: ScrollState,
    productState: State<ShopScreenUIState>,
    viewModel: ShopScreenViewModel,
) {
    // Reading .value once subscribes this composable to the state, and every section below uses
    // this single snapshot.
    val state = productState.value
    // The context is taken during composition because the onClick lambdas run outside it; only the
    // reward click carries it.
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(state.energyHeaderText)
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(
                onClick = { viewModel.onAction(EnergyExchangeDecreaseButtonClickEvent.instance) },
                enabled = state.isEnergyExchangeDecreaseButtonEnabled,
            ) { Text("-") }
            // Shows the energy and coin amounts side by side, for example "10 / 50".
            Text("${state.energyToExchangeCount} / ${state.coinsToExchangeCount}")
            TextButton(
                onClick = { viewModel.onAction(EnergyExchangeIncreaseButtonClickEvent.instance) },
                enabled = state.isEnergyExchangeIncreaseButtonEnabled,
            ) { Text("+") }
        }
        // Both conditions are needed: with the flag true and loading true the button is off, so a
        // trade in progress cannot be started twice.
        Button(
            onClick = { viewModel.onAction(ChangeButtonClickEvent.instance) },
            enabled = state.isEnergyExchangeButtonEnabled && !state.isEnergyExchangeLoading,
        ) { Text(state.tradeForEnergyText) }

        Text(state.tokensHeaderText)
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(
                onClick = { viewModel.onAction(TokensExchangePreviousButtonClickEvent.instance) },
                enabled = state.tokenExchangeDecreaseButtonEnabled,
            ) { Text("<") }
            // The selected index comes from the view model, not the UI state; getOrNull shows an
            // empty name when it is out of range, for example index 3 of a 3-item list.
            Text(state.vipPackageList.getOrNull(viewModel.selectedIndex.value)?.name.orEmpty())
            TextButton(
                onClick = { viewModel.onAction(TokensExchangeNextButtonClickEvent.instance) },
                enabled = state.tokenExchangeIncreaseButtonEnabled,
            ) { Text(">") }
        }
        Button(
            onClick = { viewModel.onAction(TokensExchangeButtonClickEvent.instance) },
            enabled = state.tokenExchangeButtonEnabled && !state.tokenExchangeButtonLoading,
        ) { Text(state.tradeForVipText) }

        Text(state.coinsHeaderText)
        // One row per coin pack, and the whole row is the purchase target.
        state.coinsList.forEach { pack ->
            Row(
                Modifier.fillMaxWidth().clickable(enabled = state.purchasingProduct == null) {
                    // The event carries the pack's product model, which the view model buys.
                    viewModel.onAction(OnPurchaseButtonClick(pack.productModel))
                },
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The pack text and coin count sit on the left; SpaceBetween pushes the price to
                // the right edge.
                Text("${pack.text} ${pack.coins}")
                Text(pack.price)
            }
        }

        // When not visible the share button is absent, not just disabled.
        if (state.isTellAFriendButtonVisible) {
            Button(
                onClick = { viewModel.onAction(ShareButtonClickEvent.instance) },
                enabled = state.isTellAFriendButtonEnabled,
            ) { Text(state.shareLinkText) }
        }
        // The subscription button has no enabled flag and can always be pressed.
        Button(onClick = { viewModel.onAction(SubscriptionsButtonClickEvent.instance) }) {
            Text(state.subscriptionHeaderText)
        }
        // The reward text and its button appear or disappear together.
        if (state.isRewardVideoButtonVisible) {
            Text(state.rewardAdsText)
            // Disabled while a reward is in progress, even if the enabled flag is set.
            Button(
                onClick = { viewModel.onAction(OnRewardButtonClick(context)) },
                enabled = state.isRewardVideoButtonEnabled && !state.rewardInProgress,
            ) { Text(state.videoAdButtonText) }
        }
        // The privacy text itself is the click target; it has no button.
        Text(
            state.privacyText,
            Modifier.clickable { viewModel.onAction(PrivacyPolicyClickEvent.instance) },
        )
    }
}
