package app.events

import app.billing.Purchasing
import app.billing.IdleState
import app.billing.ProgressState
import app.premium.PremiumStatus
import app.premium.FreePrivilegeStatus
import app.premium.Subscribed
import ads.result.LoadedState
import ads.result.LoadResult
import ads.result.ShowCompleteResult
import ads.result.ShowSkippedResult
import ads.result.ShowFailedResult
import ads.result.PurchaseState
import com.prinolix.ed.R
import com.prinolix.ed.shop.ShopScreenViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ui.subscription.PrivilegeCard

// kind selects which flow this collector was created for and therefore how the emitted value is read
class ShopStateCollector(
    private val viewModel: ShopScreenViewModel,
    private val kind: Int
) : FlowCollector<Any> {

    /**
     * The value must have the shape its kind expects; a mismatched value fails with
     * ClassCastException when read.
     */
    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                // Kind 0 reads ((existingEnergy, totalEnergy), treasures). With coinsPerUnit 5 and
                // treasures 2 the price is 10, so freeEnergy needs existingEnergy of at least 10
                // and totalEnergy below maxEnergy.
                val pair = (value as Pair<Pair<Int, Int>, Int>)
                val (existingEnergy, totalEnergy) = pair.first
                viewModel.mutableUiState.update {
                    it.copy(treasures = pair.second,
                        freeEnergy = totalEnergy < viewModel.maxEnergy
                                && viewModel.coinsPerUnit * pair.second <= existingEnergy,
                        freeCoinsAvailable = totalEnergy + pair.second < viewModel.maxEnergy,
                        freeCoinsDoubled = pair.second > 1,
                        coinEnergyPrice = viewModel.coinsPerUnit * pair.second
                    )
                }
            }
            1 -> {
                // Kind 1 reads (counter, existingEnergy); the boost is enabled only while counter
                // is positive and energy is not exactly at maxEnergy.
                val pair = value as Pair<Int, Int>
                val counter = pair.first
                val existingEnergy = pair.second
                viewModel.mutableUiState.update { it.copy(
                    enableEnergyBoost = counter > 0 && existingEnergy != viewModel.maxEnergy,
                    vipApplied = viewModel.isVip && (counter > 0 || viewModel.vipCounter.count() > 0)
                )}
            }
            2 -> {
                val state = value as ProgressState
                // Idle clears the purchasing flag and the selected item; states other than Idle
                // and Purchasing change nothing.
                if (state == IdleState) {
                    viewModel.isPurchasing = false
                    viewModel.mutableUiState.update { it.copy(
                        item = null,
                    ) }
                } else if (state is Purchasing) {
                    viewModel.mutableUiState.update { it.copy(item = state.productModel.product().id()) }
                }
            }
            3 -> {
                // Same shape as kind 1, but coinBoostApplied also requires adBoostCounter to be
                // non-zero.
                val pair = value as Pair<Int, Int>
                val counter = pair.first
                val existingEnergy = pair.second
                viewModel.mutableUiState.update { it.copy(
                    enableCoinBoost = counter > 0 && existingEnergy != viewModel.maxEnergy,
                    coinBoostApplied = viewModel.adBoostCounter.count() > 0
                            && (counter > 0 || viewModel.coinBoostCounter.count() > 0)
                )}
            }
            4 -> {
                // Any status other than Subscribed shows the free privilege card.
                val status = value as PremiumStatus
                viewModel.mutableUiState.update { it.copy(privilegeCard = PrivilegeCard(viewModel.localization,
                    { viewModel.onAction(ShopScreenAction.Activate) }, (status as? Subscribed) ?:
                    FreePrivilegeStatus)) }
            }
            5 -> {
                val result = value as LoadResult
                viewModel.mutableUiState.update { it.copy(
                    beginningOffersReady = result == LoadedState
                ) }
            }
            6 -> {
                val state = value as PurchaseState
                viewModel.mutableUiState.update { it.copy(
                    purchaseFailed = state is ShowFailedResult
                ) }
                // Resetting to ShowSkippedResult replaces the completed state, so this reward
                // dialog is not shown again for it.
                if (state is ShowCompleteResult && state.success) {
                    viewModel.showDialog(R.drawable.ic_premium, viewModel.subscriptionOffers.rewardAmount())
                    viewModel.coinsOffers.adSource.purchaseState.update { ShowSkippedResult }
                }
            }
            else -> {
                // If no package exists at the selected index, the threshold is -1 and any
                // non-negative value selects golden.
                val selected = value as Int
                viewModel.mutableUiState.update {
                    it.copy(
                        selectGolden = selected >= (viewModel.uiStateFlow.value.packages
                            .getOrNull(viewModel.selectedIndex.value)?.price ?: -1),
                    )
                }
            }
        }
    }
}
