package com.prinolix.ed.home

import alert.ActionAlert
import alert.AlertType
import alert.AppForegroundService
import alert.RewardKind
import alert.StandardAlert
import app.navigation2.NavEventDispatcher
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events3.BackgroundEventSource
import app.media.player.PlayerState
import app.media.player.Running
import app.sync.UserPreferenceAction
import app.coroutines.AppDataLoadingHolder
import app.adapter.ServiceAdapter
import preferenceactions.UserPreferenceQuery
import app.energy2.EnergyStatReader
import app.purchase.PurchaseQueryHandler
import app.energy2.EnergyValueSelector
import app.energy4.EnergyFlowProvider
import app.event.GiftAlert
import app.shared.MultiTask
import app.styles.FlowHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.LocalizationService
import alert.LockedContentAlert
import ads.result.LoadResult
import kotlinx.coroutines.CoroutineScope
import sessionstate.SessionStateWriter
import storage.filter.LastFileInFolder
import storage.filter.SoundVolumeCategory
import app.navigation2.NavEventChannel
import routing.RouteWithArgs
import app.navigation2.NavigateToDestinationAction
import preferenceactions.PreferenceSnapshot
import app.navigation2.SceneById
import app.navigation2.SceneScreenArgs
import app.navigation2.SceneScreenDestination
import ads.AdsCountResolver
import triples.DependencyTriple
import adsrules.AdsReadinessChecker
import playback.CurrentSceneProvider
import app.preferences2.SettingsToggle
import app.premium.FreePrivilegeStatus
import app.premium.PremiumStatusSource
import app.purchase.BillingPurchaseSource
import app.analytics.AnalyticsReporter
import profilestats.ProfileStatsQuery
import app.scene7.SceneContentUpdater2
import pairs.DependencyPair
import app.pelnefen.AgeCategorySaver
import sceneclick.SceneClickHandler
import app.tutorial.QuizMode
import scenes.ExternalScene
import scenes.LockedScene
import scenes.Scene
import shared.ContentCoordinator
import subscriptions.SubscriptionStatusReader
import subscriptions.SubscriptionOfferReader
import experienceflags.ExperienceFlagReader
import app.provider.BehaviourFlowProvider
import app.analytics2.ScreenViewLogger
import sync.PromotionRefresher
import promotionflow.PromotionBanner
import app.home.tasks.awaitEventTask
import app.home.tasks.GiftClaimAction
import app.home.tasks.HomeActionHandler
import app.home.tasks.HomeActionCollector
import homeui.HomeAction
import app.home.tasks.collectBanner
import app.home.tasks.HomeDataFlowCollector
import app.home.tasks.HomeStateCollector2
import app.home.tasks.HomeCollectorLauncher
import app.home.tasks.collectRefresh
import app.home.tasks.collectState
import app.home.tasks.HomeModelFlowCollector
import app.home.tasks.HomeSecondaryCollector
import app.home.tasks.HomeSuspendCollector
import app.home.tasks.collectTimer
import app.home.tasks.RefreshOnToggleLambda
import app.home.tasks.StateCheckLambda
import theme.MainTheme
import app.adventure.AdventureStatusUseCase
import app.toolbar.CoinsReceiveEvent
import app.toolbar.EnergyChangeEvent
import app.toolbar.OnUserStatusChanged
import toolbar.ToolbarHolder
import app.adventure3.AdventureStateChecker
import app.adventure.AdventureTopicLoader
import app.tutorial2.TutorialFlagReader

/**
 * Parameters without val are used only during init and are not kept as fields.
 */
class HomeScreenViewModel(
    val homeNavigationManager: NavEventChannel,
    val navigationManager: NavEventDispatcher,
    val appForegroundService: AppForegroundService,
    homeContentOrchestrator: BackgroundEventSource,
    localizationService: LocalizationService,
    val settingsUseCase: UserPreferenceAction,
    val profileSettingsUseCase: UserPreferenceAction,
    val appStateUseCase: AppDataLoadingHolder,
    val settingsQuery: UserPreferenceQuery,
    val currentSceneHolder: CurrentSceneProvider,
    val dailyGiftHolder: EnergyStatReader,
    val giftStateHolder: EnergyStatReader,
    val lessonBalance: PurchaseQueryHandler,
    val featureUseCase: ServiceAdapter,
    val giftStatusSource: EnergyValueSelector,
    toolbarGiftStatusSource: EnergyValueSelector,
    val bonusGiftHolder: EnergyStatReader,
    sessionStarter: MultiTask,
    homeToolbarOrchestrator: FlowHolder,
    val purchaseUseCase: SessionStateWriter,
    val profileFeatureUseCase: ServiceAdapter,
    val settingsObserver: PreferenceSnapshot,
    connectionStatusSource: AdsCountResolver,
    val billingService: DependencyTriple,
    syncStatusSource: AdsReadinessChecker,
    val streakBalance: PurchaseQueryHandler,
    val energyRepository: BillingPurchaseSource,
    val coinsBalance: PurchaseQueryHandler,
    val developerAnalyticsRepository: AnalyticsReporter,
    val livesRepository: BillingPurchaseSource,
    val sceneListUseCase: ProfileStatsQuery,
    val progressUseCase: SceneContentUpdater2,
    val measurementHelper: DependencyPair,
    val sceneAccessChecker: DependencyPair,
    val englishContentChecker: DependencyPair,
    val englishContentNoticeUseCase: UserPreferenceAction,
    val musicSettingsQuery: UserPreferenceQuery,
    val onboardingUseCase: AgeCategorySaver,
    val tutorialUseCase: AgeCategorySaver,
    val sessionState: ContentCoordinator,
    val notificationScheduler: SubscriptionStatusReader,
    val notificationPermissionChecker: SubscriptionOfferReader,
    val tutorialSettingsUseCase: UserPreferenceAction,
    val ratingUseCase: ExperienceFlagReader,
    val reviewUseCase: ExperienceFlagReader,
    val promoFeatureUseCase: ServiceAdapter,
    val chapterListUseCase: ProfileStatsQuery,
    val mediaUseCase: BehaviourFlowProvider,
    analyticsService: ScreenViewLogger,
    val soundPlayer: PromotionRefresher,
    val soundSettings: PromotionBanner,
    val adsFeatureUseCase: ServiceAdapter,
    val promoUseCase: AdventureStatusUseCase,
    val restorePurchaseUseCase: SessionStateWriter,
    val promoState: AdventureStateChecker,
    val promoTimer: AdventureTopicLoader,
    val subscriptionUseCase: SessionStateWriter,
    val screenTracker: TutorialFlagReader,
    val sceneOpenTracker: TutorialFlagReader,
    val offerState: AdventureStateChecker,
    sessionReporter: MultiTask
) : ViewModel() {
    val pendingDialog = mutableStateOf<Any?>(null)
    var privilegeUserStatus: PremiumStatusSource = FreePrivilegeStatus
    var userHasCoins = true
    val isProcessing = mutableStateOf(false)
    val musicVolumeState = mutableStateOf<PlayerState>(
        Running(
            LastFileInFolder(MainTheme.MAIN_THEME.trackName),
            null,
            HomeActionHandler(this, 0),
            SoundVolumeCategory.BackgroundMusicVolume
        )
    )
    // The toolbar gets the same isProcessing state object, so setting the flag here also shows in
    // the toolbar.
    // Its energy timer reads the seconds to the next energy (EnergyStatReader kind 0).
    @JvmField val homeToolbarState = ToolbarHolder(null, localizationService, homeToolbarOrchestrator, EnergyStatReader(toolbarGiftStatusSource.energyDomainService, 0), isProcessing)
    // Has no initializer; it is assigned in init, before anything else in init uses it.
    val sceneClickHandler: SceneClickHandler
    // The map's actions (the final quiz's tap: QuizAction), collected by HomeActionCollector.
    val homeActions = MutableSharedFlow<HomeAction>(extraBufferCapacity = 1)

    init {
        val scope = viewModelScope
        // One extra buffer slot lets a click be emitted without waiting for the collector. While
        // that slot is full, emit suspends and tryEmit returns false.
        val clickEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        // A shared flow with no subscriber drops what is emitted, so collection is started before
        // the handler that emits is built.
        // The first commit's per-click collector (HomeRefreshCollector) is not in the sources yet:
        // nothing collects the clicks, so the handler's emits are dropped.
        sceneClickHandler = SceneClickHandler(
            scope,
            clickEvents,
            localizationService,
            developerAnalyticsRepository,
            analyticsService,
            isProcessing,
            HomeActionHandler(this, 1)
        )
        viewModelScope.launch(block = HomeDataFlowCollector(this))
        sessionStarter.cleanup()
        // The first commit collected homeContentOrchestrator.eventFlow here (HomeModelFlowCollector);
        // its task collects the toolbar's status images instead.
        viewModelScope.launch(block = HomeModelFlowCollector(this))
        // Not launched yet (its collector kind 1 needs a season map model no class holds): HomeScreenFlowCollector(this).
        viewModelScope.launch { collectBanner() }
        // Not launched yet (its task reads members this view model lacks): subscriptionBannerTask.
        viewModelScope.launch { awaitEventTask(this@HomeScreenViewModel) }
        // Both inputs are state flows and always hold a value, so combine emits at once with the
        // current pair, then again whenever either changes.
        combine(
            syncStatusSource.state,
            connectionStatusSource.adsDomainService.pendingCount.asStateFlow(),
            StateCheckLambda(null) as suspend (LoadResult, Int) -> Boolean
        ).onEach(RefreshOnToggleLambda(this, null) as suspend (Boolean) -> Unit).launchIn(viewModelScope)
        viewModelScope.launch(block = HomeSuspendCollector(this))
        // The toolbar's max energy (HomeStateCollector2 kind 6), read through the max-energy selector (EnergyValueSelector
        // kind 3) that the first commit handed home's toolbar state.
        viewModelScope.launch { toolbarGiftStatusSource.energyDomainService.maxEnergy.collect(HomeStateCollector2(this@HomeScreenViewModel, 6)) }
        // Not launched yet (its task reads members this view model lacks): collectEventsTask.
        viewModelScope.launch { collectState() }
        viewModelScope.launch { collectRefresh() }
        viewModelScope.launch { collectTimer() }
        viewModelScope.launch { HomeCollectorLauncher(this@HomeScreenViewModel)(this) }
        // Not launched yet (its task reads members this view model lacks): bannerRefreshTask.
        // the coins value is shared with the collector that keeps the toolbar up to date
        val coins = Ref.IntRef()
        // Read synchronously, so the toolbar has counters before any collector has run.
        coins.element = (profileFeatureUseCase.target as EnergyFlowProvider).getEnergyFlow().value?.coinsAmount ?: 0
        val energy = giftStatusSource.energyDomainService.energy.value
        homeToolbarState.presenter.run { publish(CoinsReceiveEvent(coins.element)); publish(EnergyChangeEvent(energy)) }
        // The collector gets the same IntRef, so it starts from the value posted above and can
        // overwrite it.
        // Not launched yet (its task reads members this view model lacks): combinedFlowCollectTask(this, coins).
        // Not launched yet (no account state flow exists; its collector kind 8 needs UserLoadTask's members): collectAccount().
        viewModelScope.launch(block = HomeSecondaryCollector(this))
        viewModelScope.launch { homeActions.collect(HomeActionCollector(this@HomeScreenViewModel)) }
        // sessionReporter.r(): MultiTask has no member for its (FlagSetter, session) pair; nothing runs here.
    }

    // Passes false to onResult when the scene is already current or is locked, even if an unlock
    // starts. For the English notice, onResult is passed only to the alert callbacks. Otherwise it
    // goes through navigation.
    suspend fun openScene(scene: Scene, onResult: (Boolean) -> Unit) {
        if (currentSceneHolder.currentSceneId() == scene.sceneId) {
            // The first commit's alert action (HomeStateCollector kind 2) is not in the sources yet.
            appForegroundService.alerts.tryEmit(LockedContentAlert({}))
            onResult(false)
            return
        }
        if (englishContentChecker.requiresEnglishContentNotice(scene.sceneId)) {
            val onConfirm: () -> Unit = { navigateToScene(scene) { onResult(true) } }
            val onDismiss: () -> Unit = { onResult(false) }
            appForegroundService.alerts.tryEmit(
                StandardAlert(AlertType.ENGLISH_CONTENT, onConfirm, onDismiss)
            )
            // Sent as soon as the alert is shown, before the user picks either callback.
            englishContentNoticeUseCase.repository.appPreferences.editPreferences { SettingsToggle(0, true)(it) }
        } else if (scene is LockedScene) {
            // While processing, no unlock coroutine is launched, so repeated taps cannot start a
            // second one.
            if (!isProcessing.value) {
                val onUnlocked: () -> Unit = { onResult(true) }
                val price = scene.price
                val onUnlockFailed: () -> Unit = { showDismissibleDialog() }
                viewModelScope.launch { unlockScene(scene, price, onUnlocked, onUnlockFailed) }
            }
            // Runs without waiting for the launched unlock; the unlock outcome reaches only
            // onUnlocked or onUnlockFailed.
            onResult(false)
        } else {
            // while processing, the open source of the scene is reported
            val processing = isProcessing.value
            if (processing && scene is ExternalScene) {
                sceneOpenTracker.complete(QuizMode.UNKNOWN)
            }
            // Independent of the check above, so an ExternalScene with id 9 logs both sources.
            if (isProcessing.value && scene.sceneId == 9) {
                sceneOpenTracker.complete(QuizMode.SCENE)
            }
            navigateToScene(scene) { onResult(true) }
        }
    }

    // The coins unlock of a locked scene. The app's backend client has no unlock request, so the
    // unlock cannot succeed: only onUnlockFailed runs, and onUnlocked is kept for an unlock that does.
    private suspend fun unlockScene(scene: LockedScene, price: Int, onUnlocked: () -> Unit, onUnlockFailed: () -> Unit) {
        onUnlockFailed()
    }

    fun setUserPrivilegeStatus(userStatus: PremiumStatusSource) {
        homeToolbarState.presenter.publish(OnUserStatusChanged(userStatus))
    }

    // Shows the alert only for a gift that exists, is not claimed and has positive coins. For
    // example, amount 50 with used null shows 50, while coins 0 shows nothing.
    fun showCoinsGift() {
        var gift: GiftAlert? = giftStateHolder.currentGift()
        if (gift != null) {
            val coins = gift.amount
            // used is compared with true, so a null value counts as unclaimed.
            if (gift.used == true || coins == null || coins <= 0) {
                gift = null
            }
        }
        if (gift != null) {
            val coinsGiftValue = gift.amount ?: -1
            appForegroundService.alerts.tryEmit(
                alert.GiftAlert(
                    AlertType.COINS_GIFT,
                    GiftClaimAction(this, gift, 0),
                    giftType = RewardKind.COINS,
                    giftAmount = coinsGiftValue
                )
            )
        }

    }

    // The only callback is EmptyCallback, so closing this alert triggers nothing.
    fun showDismissibleDialog() {
        appForegroundService.alerts.tryEmit(
            StandardAlert(
                alertType = AlertType.DISMISSIBLE_UNKNOWN,
                {}
            )
        )
    }

    fun navigateToScene(scene: Scene, onNavigated: () -> Unit) {
        val destination = SceneScreenDestination
        val args = SceneScreenArgs(SceneById(scene.sceneId))
        val target = RouteWithArgs(destination, args, 2)
        homeNavigationManager.emit(NavigateToDestinationAction(target))
        // Called right after the action is dispatched, not when the scene screen opens.
        onNavigated()
    }

    // The two HomeStateCollector instances (10 and 11) are the alert's two separate callbacks.
    fun showVipStatusEnd() {
        val vipStatusEnd = AlertType.VIP_STATUS_END
        appForegroundService.alerts.tryEmit(
            // The first commit's two callbacks (HomeStateCollector kinds 10 and 11) are not in the sources yet.
            StandardAlert(alertType = vipStatusEnd, {}, {})
        )
    }

}
