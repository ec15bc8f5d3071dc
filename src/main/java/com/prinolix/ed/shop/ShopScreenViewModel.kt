/*
 * Runs the shop screen. Its whole view state is one ShopScreenUIState held in a MutableStateFlow
 * and changed only by copy inside update, while quantity and selected package are kept in separate
 * state holders. Init builds the first state from localized strings, then launches coroutines that
 * refresh data, clear actionInProgress on purchase results and reload the shop whenever a watched
 * source emits. onAction handles the screen's events, and most branches return early while
 * actionInProgress is set. Alerts go out through appForegroundService, and their actions either
 * reset that flag or reload the shop.
 */
package com.prinolix.ed.shop

import ads.AdManager
import ads.PrivacyOptionsManager
import ads.RewardedAdManager
import analytics.AnalyticsEvent
import app.analytics2.ScreenViewLogger
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingRepository
import billing.PurchaseStore
import data.UserDataRepository
import economy.CoinWallet
import economy.IntProvider
import foreground.Alert
import alert.AlertType
import alert.AppForegroundService
import foreground.RewardAlert
import alert.TimerAlert
import app.calendar.VipPackage
import app.events.ChangeButtonClickEvent
import app.events.CoinsModel
import app.events.EnergyExchangeDecreaseButtonClickEvent
import app.events.EnergyExchangeIncreaseButtonClickEvent
import app.events.OnPurchaseButtonClick
import app.events.OnRewardButtonClick
import app.events.ProductFlowCollector
import app.events.ProductListLoader
import app.events.ShopAwaitEventsJob
import app.events.ShopFlowCollector
import app.events.ShopLoadOffersJob
import app.events.ShopLoadProductsJob
import app.events.ShopProductsCollector
import app.events.ShopSuspendCollector
import app.events.ShopScreenLoader
import app.events.ShopVipStatusCheck
import app.events.VipPackageListLoader
import app.events.PrivacyPolicyClickEvent
import app.events.SceneLoader
import app.events.ShareButtonClickEvent
import app.events.ShopScreenUIState
import app.events.SubscriptionsButtonClickEvent
import app.events.TokensExchangeButtonClickEvent
import app.events.TokensExchangeNextButtonClickEvent
import app.events.TokensExchangePreviousButtonClickEvent
import app.navigation2.NavigateToDestinationAction
import app.navigation2.ScreenRoutes
import app.sampling.NetworkState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import localization.LocalizationKey
import localization.StringTable
import navigation.HomeNavigationManager
import rewards.RewardCounter
import rewards.RewardTimer
import rewards.RewardTracker
import schedule.ScheduleRepository
import services.PurchaseService
import storage.KeyValueStore
import timer.TimerRepository
import ui.subscription.PrivilegeCard
import app.styles.FlowHolder
import video.VideoAdPlayer

class ShopScreenViewModel(
    val purchaseService: PurchaseService,
    private val energyCounter: IntProvider,
    private val energyCapacity: IntProvider,
    private val coinsCounter: IntProvider,
    coinsBalance: CoinWallet,
    val vipCounter: IntProvider,
    private val tokenCounter: IntProvider,
    timerAlertController: RewardedAdManager,
    maxEnergyConfig: IntProvider,
    energyPriceConfig: IntProvider,
    val rewardCounter: IntProvider,
    val localizationService: StringTable,
    val appForegroundService: AppForegroundService,
    coinsBalanceReader: CoinWallet,
    private val shopRefresher: PrivacyOptionsManager,
    val inventoryRepository: BillingRepository,
    val inventoryStore: PurchaseStore,
    val purchaseHandler: BillingRepository,
    toolbarOrchestrator: FlowHolder,
    val homeNavigationManager: HomeNavigationManager,
    val offerFeed: RewardCounter,
    private val vipOffers: RewardTimer,
    val tokenOffers: RewardTimer,
    val energyOffers: RewardCounter,
    private val videoAdsController: VideoAdPlayer,
    private val videoRewardController: app.adapter.ServiceAdapter,
    val shareLinkFeed: RewardTracker,
    val subscriptionOffers: RewardCounter,
    val coinsOffers: RewardTracker,
    val dailyRewardTracker: TimerRepository,
    val scheduleRepository: ScheduleRepository,
    val appSettingsStore: KeyValueStore,
    val sessionStore: KeyValueStore,
    analyticsService: ScreenViewLogger,
    val timerFlow: UserDataRepository
) : ViewModel() {

    // Set when a buy or purchase starts. Cleared by either purchase result flow, by the exchange
    // returning, or by an alert's action.
    var actionInProgress = false

    // Kept as AdManager, so the share branch of onAction has to cast it back to RewardedAdManager
    // before calling showAd.
    private val timerAlertController: AdManager = timerAlertController

    // Inside init the name coinsBalance means the constructor's wallet parameter; everywhere else
    // it means this reader, which is the one the exchange's coin check uses.
    private val coinsBalance = coinsBalanceReader

    // The only writable copy of the screen state; every change goes through update with copy, so
    // concurrent updates are not lost.
    val uiState: MutableStateFlow<ShopScreenUIState>

    // A read-only view of uiState, handed to the screen and also read back by onAction and
    // updateScrollBounds.
    val uiStateFlow: StateFlow<ShopScreenUIState>

    // Read once from config at construction, so a later config change is not seen by this
    // ViewModel.
    val maxEnergy: Int

    // The coin cost of one energy unit; an exchange costs quantity times this value.
    val coinsPerUnit: Int

    // Starts at 1; the decrease and increase branches of onAction keep it at 1 or more.
    val quantityState: MutableStateFlow<Int>

    // Index into the state's vipPackageList, moved by the previous and next token-exchange events.
    val selectedIndex: MutableState<Int>

    // Computed once in init, so a change of premium level while the screen is open is not
    // reflected.
    val isVip: Boolean

    init {
        val tabOptions = SnapshotStateList<CoinsModel>()

        // All labels are resolved once here, so they stay in the language that was active when the
        // shop opened.
        val shopToolbar = localizationService.getString(LocalizationKey.shop)
        val energy = localizationService.getString(LocalizationKey.energy)
        val settingsPrivacy = localizationService.getString(LocalizationKey.settings_privacy)
        val tradeForEnergy = localizationService.getString(LocalizationKey.trade_for_energy)
        val coins = localizationService.getString(LocalizationKey.coins)
        val highValue = localizationService.getString(LocalizationKey.high_value)
        val shareLink = localizationService.getString(LocalizationKey.share_link)
        val actionSubscription = localizationService.getString(LocalizationKey.subscription)
        val watchVideoAndGetReward = localizationService.getString(LocalizationKey.watch_video_and_get_reward)
        val watchAd = localizationService.getString(LocalizationKey.watch_ad)
        val tradeForVip = localizationService.getString(LocalizationKey.trade_for_vip)
        val tradeForTokens = localizationService.getString(LocalizationKey.trade_for_tokens)

        // The card gets a callback that reloads the shop and a snapshot of the daily reward status
        // taken at this moment.
        val timerState = PrivilegeCard(
            localizationService,
            { reloadShopItems() },
            dailyRewardTracker.status().value
        )

        val shopItems = SnapshotStateList<VipPackage>()

        // The arguments are positional, so their order must match ShopScreenUIState's constructor.
        uiState = MutableStateFlow(
            ShopScreenUIState(
                0,
                false,
                false,
                false,
                0,
                false,
                false,
                false,
                false,
                false,
                shopItems,
                null,
                tabOptions,
                false,
                false,
                false,
                false,
                timerState,
                false,
                false,
                shopToolbar,
                energy,
                settingsPrivacy,
                coins,
                tradeForEnergy,
                highValue,
                shareLink,
                actionSubscription,
                watchVideoAndGetReward,
                watchAd,
                tradeForVip,
                tradeForTokens
            )
        )

        // Must be assigned after uiState, because it wraps that same flow.
        uiStateFlow = uiState.asStateFlow()

        maxEnergy = maxEnergyConfig.current()

        coinsPerUnit = energyPriceConfig.current()

        quantityState = MutableStateFlow(1)

        selectedIndex = mutableStateOf(0)

        // The constructor's wallet parameter, not the stored balance reader
        isVip = coinsBalance.account.premiumLevel.value != 0

        // Logged once for each ViewModel created, not on every recomposition.
        analyticsService.eventService.log(AnalyticsEvent.shop_opened)

        viewModelScope.launch {
            // Any purchase result, success or failure, clears the flag, because the collected
            // value is ignored.
            purchaseService.purchaseResults().collect { actionInProgress = false }
        }

        viewModelScope.launch {
            // Each change in stored purchases triggers a fresh inventory refresh.
            inventoryStore.changes().collect { reloadShopItems() }
        }

        viewModelScope.launch {
            scheduleRepository.refresh()
        }

        viewModelScope.launch {
            // Every daily reward status change reloads the shop, so offers that depend on the
            // timer get refreshed.
            dailyRewardTracker.status().collect { reloadShopItems() }
        }

        // Same reload on each toolbar flow emission; launchIn ties the collection to
        // viewModelScope.
        toolbarOrchestrator.toFlow().onEach {
            reloadShopItems()
        }.launchIn(viewModelScope)

        viewModelScope.launch {
            appSettingsStore.load()
        }

        viewModelScope.launch {
            sessionStore.load()
        }

        viewModelScope.launch {
            // The rewarded ad's load state (an adapter over the ads service, kind 15).
            (videoRewardController.fetchAll() as StateFlow<*>).collect { reloadShopItems() }
        }

        viewModelScope.launch {
            // The first inventory refresh happens when the shop opens; later ones come from
            // reloadShopItems.
            inventoryRepository.refresh()
        }

        viewModelScope.launch {
            purchaseHandler.purchaseResults().collect { actionInProgress = false }
        }

        // The state collectors' jobs: the energy exchange counter and its buttons, the purchase
        // progress, the reward video button, the privilege card, the ad's load and show states and
        // the VIP trade button; then the coin packs and the VIP packages.
        viewModelScope.launch { ShopLoadProductsJob(this@ShopScreenViewModel)(this) }
        // Each job runs in its own coroutine, so one that suspends forever does not hold up the
        // others.
        viewModelScope.launch { ShopAwaitEventsJob(this@ShopScreenViewModel)(this) }
        viewModelScope.launch { ShopLoadOffersJob(this@ShopScreenViewModel)(this) }
        viewModelScope.launch { ShopFlowCollector(this@ShopScreenViewModel).collect() }
        viewModelScope.launch { ShopProductsCollector(this@ShopScreenViewModel).collect() }
        viewModelScope.launch { ShopSuspendCollector(this@ShopScreenViewModel).collect() }
        viewModelScope.launch { ProductFlowCollector(this@ShopScreenViewModel)() }
        viewModelScope.launch { ProductListLoader(this@ShopScreenViewModel)() }
        viewModelScope.launch { VipPackageListLoader(this@ShopScreenViewModel)() }
    }

    // RewardAlert takes coins before energy, the reverse of this method's parameter order; the
    // alert's action reloads the shop.
    fun showRewardAlert(energy: Int, coins: Int) {
        appForegroundService.alerts.tryEmit(
            RewardAlert(null, { reloadShopItems() }, coins, energy)
        )
    }

    // Every branch except the token-exchange one does nothing while actionInProgress is set; that
    // branch is gated by tokenExchangeButtonEnabled in the state instead.
    fun onAction(event: SceneLoader) {
        when (event) {
            ChangeButtonClickEvent.instance -> {
                if (!actionInProgress) {
                    // Full energy is checked before cost, so a full tank shows the full-energy
                    // alert even when coins would not be enough.
                    if (energyCapacity.current() >= maxEnergy) {
                        showFullEnergyAlert()
                    } else if (quantityState.value * coinsPerUnit > coinsBalance.balance()) {
                        appForegroundService.alerts.tryEmit(
                            Alert(AlertType.NO_ENOUGH_MONEY, { actionInProgress = false })
                        )
                    } else {
                        // The flag and animation are set before launching, so taps during
                        // the exchange are ignored.
                        actionInProgress = true
                        // The button's loading animation is switched on before the exchange
                        // starts.
                        uiState.update { it.copy(isEnergyExchangeLoading = true) }
                        // The exchange's result becomes the reward or error alert, and the
                        // flag, the animation and the quantity are reset.
                        viewModelScope.launch {
                            ShopScreenLoader(this@ShopScreenViewModel)()
                        }
                    }
                }
            }

            EnergyExchangeDecreaseButtonClickEvent.instance -> {
                if (!actionInProgress) {
                    // Never goes below 1: at 1, a decrease keeps it at 1.
                    quantityState.update { maxOf(it - 1, 1) }
                }
            }

            EnergyExchangeIncreaseButtonClickEvent.instance -> {
                if (!actionInProgress) {
                    // The upper bound is the room left in the tank, with a minimum of 1. Example:
                    // maxEnergy 10 and current 7 cap it at 3; a full tank caps it at 1.
                    quantityState.update { minOf(it + 1, maxOf(maxEnergy - energyCapacity.current(), 1)) }
                }
            }

            PrivacyPolicyClickEvent.instance -> {
                if (!actionInProgress) {
                    // Opens the privacy options; the flag is left unchanged.
                    shopRefresher.showPrivacyOptions()
                }
            }

            is OnPurchaseButtonClick -> {
                if (!actionInProgress) {
                    // The flag is set before the purchase call, so a second tap is ignored until a
                    // purchase result clears it.
                    actionInProgress = true
                    purchaseHandler.purchase(event.productModel)
                }
            }

            ShareButtonClickEvent.instance -> {
                if (!actionInProgress) {
                    // Checks run in order: full energy, then no tokens (a timer alert counting
                    // from vipCounter's value), otherwise the rewarded ad is shown; the ad path
                    // leaves actionInProgress unchanged.
                    if (energyCapacity.current() >= maxEnergy) {
                        showFullEnergyAlert()
                    } else if (tokenCounter.current() == 0) {
                        appForegroundService.alerts.tryEmit(
                            TimerAlert(AlertType.TIMER_ALERT, { actionInProgress = false }, null, autoIncreaseSeconds = vipCounter.current())
                        )
                    } else {
                        (timerAlertController as RewardedAdManager).showAd(true)
                    }
                }
            }

            SubscriptionsButtonClickEvent.instance -> {
                if (!actionInProgress) {
                    // Opens the subscription screen through the home navigation events.
                    homeNavigationManager.events.tryEmit(NavigateToDestinationAction(ScreenRoutes.subscriptionScreen))
                }
            }

            is OnRewardButtonClick -> {
                if (!actionInProgress) {
                    // Checks run in order: full energy, then no energy offers left (a timer alert
                    // counting from tokenOffers' seconds left), then offline (an unknown-error
                    // alert), otherwise the video plays with the event's context.
                    if (energyCapacity.current() >= maxEnergy) {
                        showFullEnergyAlert()
                    } else if (energyOffers.remaining() == 0) {
                        appForegroundService.alerts.tryEmit(
                            TimerAlert(AlertType.TIMER_ALERT, { actionInProgress = false }, null, autoIncreaseSeconds = tokenOffers.secondsLeft())
                        )
                    } else if (!NetworkState.INSTANCE.isNetworkConnected2()) {
                        showUnknownErrorAlert()
                    } else {
                        videoAdsController.play(event.context)
                    }
                }
            }

            TokensExchangePreviousButtonClickEvent.instance -> {
                if (!actionInProgress) {
                    // The index is changed first, so updateScrollBounds computes the arrow states
                    // from the new index.
                    selectedIndex.value = selectedIndex.value - 1
                    reloadShopItems()
                    updateScrollBounds()
                }
            }

            TokensExchangeNextButtonClickEvent.instance -> {
                if (!actionInProgress) {
                    selectedIndex.value = selectedIndex.value + 1
                    reloadShopItems()
                    updateScrollBounds()
                }
            }

            TokensExchangeButtonClickEvent.instance -> {
                // The package is read before the enabled check, using the current index into the
                // current list.
                val product = uiStateFlow.value.vipPackageList[selectedIndex.value]
                if (uiStateFlow.value.tokenExchangeButtonEnabled) {
                    // Shows the button's loading state while ShopVipStatusCheck runs.
                    updateEnergyPurchasing(true)
                    // The purchase's result becomes the VIP activated or error alert.
                    viewModelScope.launch {
                        ShopVipStatusCheck(this@ShopScreenViewModel, product)()
                    }
                }
            }
        }
    }

    // The alert's action resets actionInProgress.
    fun showFullEnergyAlert() {
        appForegroundService.alerts.tryEmit(
            Alert(AlertType.FULL_ENERGY, { actionInProgress = false })
        )
    }

    // Used for the offline case of the reward button; the alert's action resets actionInProgress.
    fun showUnknownErrorAlert() {
        appForegroundService.alerts.tryEmit(
            Alert(AlertType.DISMISSIBLE_UNKNOWN, { actionInProgress = false })
        )
    }

    // Each call launches its own refresh and does not cancel earlier ones, so several triggers
    // close together give overlapping refreshes.
    fun reloadShopItems() {
        viewModelScope.launch {
            inventoryRepository.refresh()
        }
    }

    // Changes only the token-exchange button's loading flag and keeps the rest of the state as it
    // was.
    fun updateEnergyPurchasing(inProgress: Boolean) {
        uiState.update {
            it.copy(tokenExchangeButtonLoading = inProgress)
        }
    }

    // Example: with 3 packages, index 2 disables next (2 < 2 is false) and enables previous; index
    // 0 disables previous.
    fun updateScrollBounds() {
        uiState.update {
            it.copy(
                tokenExchangeIncreaseButtonEnabled = selectedIndex.value < uiStateFlow.value.vipPackageList.size - 1,
                tokenExchangeDecreaseButtonEnabled = selectedIndex.value > 0
            )
        }
    }
}
