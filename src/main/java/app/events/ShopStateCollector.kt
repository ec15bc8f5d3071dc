/*
 * Turns values from several shop flows into uiState updates, choosing one branch by the kind given
 * at construction. Each collecting job builds its own collector with a fixed kind, and the branch
 * casts the value to the shape that job emits, so pairing a kind with the wrong flow throws
 * ClassCastException. View-model fields such as maxEnergy, coinsPerUnit and the counters are read
 * at emission time.
 */
package app.events

import app.billing.Purchasing
import app.billing.IdleState
import app.billing.ProgressState
import app.premium.PremiumStatus
import app.premium.FreePrivilegeStatus
import app.premium.PremiumStatusSource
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
import adsrules.AdsReadinessChecker

// kind selects which flow this collector was created for and therefore how the emitted value is read
class ShopStateCollector(
    private val viewModel: ShopScreenViewModel,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 expects ((coins, energy), quantity), and existingEnergy holds the coins
                // value. Example: coinsPerUnit 10, quantity 3 and coins 25 give a cost of 30, so
                // exchange is disabled; with energy 8 and max 10, increase is disabled too, since
                // 8 + 3 is not below 10.
                val pair = (value as Pair<Pair<Int, Int>, Int>)
                val (existingEnergy, totalEnergy) = pair.first
                viewModel.uiState.update {
                    it.copy(energyToExchangeCount = pair.second,
                        isEnergyExchangeButtonEnabled = totalEnergy < viewModel.maxEnergy
                                && viewModel.coinsPerUnit * pair.second <= existingEnergy,
                        isEnergyExchangeIncreaseButtonEnabled = totalEnergy + pair.second < viewModel.maxEnergy,
                        isEnergyExchangeDecreaseButtonEnabled = pair.second > 1,
                        coinsToExchangeCount = viewModel.coinsPerUnit * pair.second
                    )
                }
            }
            1 -> {
                // Kind 1: visibility needs isVip and either a positive count or a positive
                // vipCounter, while enabling needs a positive count and energy not exactly at
                // maxEnergy.
                val pair = value as Pair<Int, Int>
                val counter = pair.first
                val existingEnergy = pair.second
                viewModel.uiState.update { it.copy(
                    isTellAFriendButtonEnabled = counter > 0 && existingEnergy != viewModel.maxEnergy,
                    isTellAFriendButtonVisible = viewModel.isVip && (counter > 0 || viewModel.vipCounter.current() > 0)
                )}
            }
            2 -> {
                val state = value as ProgressState
                // Only IdleState and Purchasing change anything; any other ProgressState leaves
                // the UI untouched.
                if (state == IdleState) {
                    viewModel.actionInProgress = false
                    viewModel.uiState.update { it.copy(
                        purchasingProduct = null,
                    ) }
                } else if (state is Purchasing) {
                    viewModel.uiState.update { it.copy(purchasingProduct = state.productModel.productData.productId) }
                }
            }
            3 -> {
                val pair = value as Pair<Int, Int>
                val counter = pair.first
                val existingEnergy = pair.second
                // Kind 3: the button can stay visible with a zero count while tokenOffers has
                // seconds left, but is enabled only with a positive count.
                viewModel.uiState.update { it.copy(
                    isRewardVideoButtonEnabled = counter > 0 && existingEnergy != viewModel.maxEnergy,
                    isRewardVideoButtonVisible = viewModel.rewardCounter.current() > 0
                            && (counter > 0 || viewModel.tokenOffers.secondsLeft() > 0)
                )}
            }
            4 -> {
                val status = value as PremiumStatusSource
                // Any status that is not a PremiumStatus is shown as FreePrivilegeStatus.
                viewModel.uiState.update { it.copy(subscriptionStatusItemViewModel = PrivilegeCard(viewModel.localizationService,
                    { viewModel.onAction(ShopScreenAction.Activate) }, (status as? PremiumStatus) ?:
                    FreePrivilegeStatus)) }
            }
            5 -> {
                // rewardLoadSuccess is true only when the result is the LoadedState singleton.
                val result = value as LoadResult
                viewModel.uiState.update { it.copy(
                    rewardLoadSuccess = result == LoadedState.instance
                ) }
            }
            6 -> {
                val state = value as PurchaseState
                viewModel.uiState.update { it.copy(
                    rewardInProgress = state is ShowFailedResult
                ) }
                // After a successful show, the reward alert gets rewardAmount, and the shared
                // rewardState is overwritten with ShowSkippedResult so the completion does not
                // stay there.
                if (state is ShowCompleteResult && state.success) {
                    viewModel.showRewardAlert(viewModel.subscriptionOffers.rewardAmount(), 0)
                    (viewModel.coinsOffers as AdsReadinessChecker).unityAds.rewardState.update { ShowSkippedResult.instance }
                }
            }
            else -> {
                // Any other kind compares the Int with the price of the package at selectedIndex;
                // with no package there, the price falls back to -1. Example: price 50 and value
                // 40 give a disabled button.
                val selected = value as Int
                viewModel.uiState.update {
                    it.copy(
                        tokenExchangeButtonEnabled = selected >= (viewModel.uiStateFlow.value.vipPackageList
                            .getOrNull(viewModel.selectedIndex.value)?.price ?: -1),
                    )
                }
            }
        }
    }
}
