/*
 * Immutable shop screen state holding exchange counters, button enabled, visible and loading
 * flags, localized texts and two observable lists. vipPackageList and coinsList are
 * SnapshotStateLists that loaders mutate in place. copy() shares these same list instances, so
 * edits reach Compose without replacing the state.
 */
package app.events

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.calendar.VipPackage
import ui.subscription.PrivilegeCard

data class ShopScreenUIState(
    val energyToExchangeCount: Int,
    val isEnergyExchangeButtonEnabled: Boolean,
    val isEnergyExchangeIncreaseButtonEnabled: Boolean,
    val isEnergyExchangeDecreaseButtonEnabled: Boolean,
    val coinsToExchangeCount: Int,
    val isEnergyExchangeLoading: Boolean,
    val tokenExchangeIncreaseButtonEnabled: Boolean,
    val tokenExchangeDecreaseButtonEnabled: Boolean,
    val tokenExchangeButtonEnabled: Boolean,
    val tokenExchangeButtonLoading: Boolean,
    val vipPackageList: SnapshotStateList<VipPackage>,
    val purchasingProduct: String?,
    val coinsList: SnapshotStateList<CoinsModel>,
    val isTellAFriendButtonEnabled: Boolean,
    val isTellAFriendButtonVisible: Boolean,
    val isRewardVideoButtonEnabled: Boolean,
    val isRewardVideoButtonVisible: Boolean,
    val subscriptionStatusItemViewModel: PrivilegeCard,
    val rewardInProgress: Boolean,
    val rewardLoadSuccess: Boolean,
    val shopTitleText: String,
    val energyHeaderText: String,
    val privacyText: String,
    val coinsHeaderText: String,
    val tradeForEnergyText: String,
    val highValueText: String,
    val shareLinkText: String,
    val subscriptionHeaderText: String,
    val rewardAdsText: String,
    val videoAdButtonText: String,
    val tradeForVipText: String,
    val tokensHeaderText: String
)
