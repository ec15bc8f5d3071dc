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
import audio.VolumeSliderState
import app.sync.UserPreferenceAction
import app.coroutines.AppDataLoadingHolder
import callbacks.EmptyCallback
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.m3_2
import preferenceactions.UserPreferenceQuery
import app.energy2.EnergyStatReader
import app.purchase.PurchaseQueryHandler
import holders.DependencyHolder
import app.energy2.EnergyValueSelector
import gifts.GiftAlert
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
import sessionstate.SessionStateWriter
import music.ThemeTrack
import storage.filter.SoundVolumeCategory
import navigation.HomeNavigationManager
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
import preferences.PreferenceUpdate
import app.premium.FreePrivilegeStatus
import app.premium.PremiumStatusSource
import app.purchase.BillingPurchaseSource
import app.analytics.AnalyticsReporter
import profilestats.ProfileStatsQuery
import app.scene.loader.SceneListLoader
import pairs.DependencyPair
import attribution.AttributionAction
import sceneclick.SceneClickHandler
import sceneopen.SceneOpenSource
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
import tasks.BalanceUpdateCollector
import app.home.tasks.BannerRefreshTask
import app.home.tasks.ChapterCollectTask
import app.home.tasks.GiftClaimAction
import app.home.tasks.collectAccount
import app.home.tasks.HomeActionCollector
import app.home.tasks.HomeActionHandler
import app.home.tasks.collectBanner
import app.home.tasks.HomeClickAction
import app.home.tasks.HomeDataFlowCollector
import tasks.HomeEventCollector
import app.home.tasks.HomeModelFlowCollector
import app.home.tasks.HomeRefreshCollector
import app.home.tasks.HomeScreenFlowCollector
import app.home.tasks.HomeSecondaryCollector
import app.home.tasks.HomeStateCollector
import app.home.tasks.HomeSuspendCollector
import app.home.tasks.collectTimer
import app.home.tasks.LoadHomeContinuation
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
    val homeNavigationManager: HomeNavigationManager,
    val navigationManager: NavEventDispatcher,
    val appForegroundService: AppForegroundService,
    homeContentOrchestrator: BackgroundEventSource,
    localizationService: LocalizationService,
    val settingsUseCase: UserPreferenceAction,
    val profileSettingsUseCase: UserPreferenceAction,
    val appStateUseCase: AppDataLoadingHolder,
    val settingsQuery: UserPreferenceQuery,
    val currentSceneHolder: j3_2,
    val dailyGiftHolder: EnergyStatReader,
    val giftStateHolder: EnergyStatReader,
    val lessonBalance: PurchaseQueryHandler,
    val featureUseCase: DependencyHolder,
    val giftStatusSource: EnergyValueSelector,
    toolbarGiftStatusSource: EnergyValueSelector,
    val bonusGiftHolder: EnergyStatReader,
    sessionStarter: MultiTask,
    homeToolbarOrchestrator: FlowHolder,
    val purchaseUseCase: SessionStateWriter,
    val profileFeatureUseCase: DependencyHolder,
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
    val progressUseCase: SceneListLoader,
    val measurementHelper: m3_2,
    val sceneAccessChecker: DependencyPair,
    val englishContentChecker: DependencyPair,
    val englishContentNoticeUseCase: UserPreferenceAction,
    val musicSettingsQuery: UserPreferenceQuery,
    val onboardingUseCase: AttributionAction,
    val tutorialUseCase: AttributionAction,
    val sessionState: ContentCoordinator,
    val notificationScheduler: SubscriptionStatusReader,
    val notificationPermissionChecker: SubscriptionOfferReader,
    val tutorialSettingsUseCase: UserPreferenceAction,
    val ratingUseCase: ExperienceFlagReader,
    val reviewUseCase: ExperienceFlagReader,
    val promoFeatureUseCase: DependencyHolder,
    val chapterListUseCase: ProfileStatsQuery,
    val mediaUseCase: BehaviourFlowProvider,
    analyticsService: ScreenViewLogger,
    val soundPlayer: PromotionRefresher,
    val soundSettings: PromotionBanner,
    val adsFeatureUseCase: DependencyHolder,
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
    val musicVolumeState = mutableStateOf(
        VolumeSliderState(
            ThemeTrack(MainTheme.MAIN_THEME.trackName),
            null,
            HomeDataFlowCollector(this, 0),
            SoundVolumeCategory.BackgroundMusicVolume
        )
    )
    // The toolbar gets the same isProcessing state object, so setting the flag here also shows in
    // the toolbar.
    @JvmField val homeToolbarState = ToolbarHolder(null, localizationService, homeToolbarOrchestrator, null, isProcessing)
    // Has no initializer; it is assigned in init, before anything else in init uses it.
    val sceneClickHandler: SceneClickHandler

    init {
        val scope = viewModelScope
        // One extra buffer slot lets a click be emitted without waiting for the collector. While
        // that slot is full, emit suspends and tryEmit returns false.
        val clickEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        // A shared flow with no subscriber drops what is emitted, so collection is started before
        // the handler that emits is built.
        clickEvents.onEach(HomeRefreshCollector(this, null)).launchIn(viewModelScope)
        sceneClickHandler = SceneClickHandler(
            scope,
            clickEvents,
            localizationService,
            developerAnalyticsRepository,
            analyticsService,
            isProcessing,
            HomeDataFlowCollector(this, 1)
        )
        viewModelScope.launch(block = HomeClickAction(this, null))
        sessionStarter.l()
        homeContentOrchestrator.eventFlow.asSharedFlow()
            .onEach(HomeModelFlowCollector(this, null))
            .launchIn(viewModelScope)
        viewModelScope.launch(block = HomeScreenFlowCollector(this))
        viewModelScope.launch { collectBanner() }
        viewModelScope.launch(block = GiftClaimAction(this, null))
        viewModelScope.launch { awaitEventTask(this@HomeScreenViewModel) }
        // Both inputs are state flows and always hold a value, so combine emits at once with the
        // current pair, then again whenever either changes.
        combine(
            syncStatusSource.tracker.state.asStateFlow(),
            connectionStatusSource.monitor.state.asStateFlow(),
            BannerRefreshTask(null)
        ).onEach(ChapterCollectTask(this, null)).launchIn(viewModelScope)
        viewModelScope.launch(block = HomeSuspendCollector(this))
        viewModelScope.launch(block = HomeEventCollector(this, null))
        viewModelScope.launch { collectTimer() }
        viewModelScope.launch(block = HomeActionCollector(this, null))
        viewModelScope.launch(block = HomeActionHandler(this, null))
        viewModelScope.launch(block = LoadHomeContinuation(this, null))
        // the coins value is shared with the collector that keeps the toolbar up to date
        val coins = Ref.IntRef()
        // Read synchronously, so the toolbar has counters before any collector has run.
        coins.element = coinsBalance.balance().value
        val energy = energyRepository.store.energy.value
        homeToolbarState.presenter.run { publish(CoinsReceiveEvent(coins.element)); publish(EnergyChangeEvent(energy)) }
        // The collector gets the same IntRef, so it starts from the value posted above and can
        // overwrite it.
        viewModelScope.launch(block = BalanceUpdateCollector(this, coins, null))
        viewModelScope.launch { collectAccount() }
        viewModelScope.launch(block = HomeSecondaryCollector(this))
        sessionReporter.r()
    }

    // Passes false to onResult when the scene is already current or is locked, even if an unlock
    // starts. For the English notice, onResult is passed only to the alert callbacks. Otherwise it
    // goes through navigation.
    suspend fun openScene(scene: Scene, onResult: (Boolean) -> Unit) {
        // The cast throws if the holder does not contain a CurrentSceneProvider.
        if ((currentSceneHolder.G as CurrentSceneProvider).currentSceneId() == scene.sceneId) {
            appForegroundService.alerts.tryEmit(ActionAlert(HomeStateCollector(this, 2)))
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
            englishContentNoticeUseCase.repository.events.d(PreferenceUpdate(0, true))
        } else if (scene is LockedScene) {
            // While processing, no unlock coroutine is launched, so repeated taps cannot start a
            // second one.
            if (!isProcessing.value) {
                val onUnlocked = u.r0_2(15, onResult)
                val price = scene.price
                val onUnlockFailed = w.q0_2(this, 24, scene)
                viewModelScope.launch(block = StateCheckLambda(this, price, onUnlocked, onUnlockFailed, null))
            }
            // Runs without waiting for the launched unlock; the unlock outcome reaches only
            // onUnlocked or onUnlockFailed.
            onResult(false)
        } else {
            // while processing, the open source of the scene is reported
            val processing = isProcessing.value
            if (processing && scene is ExternalScene) {
                sceneOpenTracker.events.log(SceneOpenSource.UNKNOWN)
            }
            // Independent of the check above, so an ExternalScene with id 9 logs both sources.
            if (isProcessing.value && scene.sceneId == 9) {
                sceneOpenTracker.events.log(SceneOpenSource.SCENE)
            }
            navigateToScene(scene) { onResult(true) }
        }
    }

    fun setUserPrivilegeStatus(userStatus: PremiumStatusSource) {
        homeToolbarState.presenter.publish(OnUserStatusChanged(userStatus))
    }

    // Shows the alert only for a gift that exists, is not claimed and has positive coins. For
    // example, amount 50 with used null shows 50, while coins 0 shows nothing.
    fun showCoinsGift() {
        var gift: GiftAlert? = giftStateHolder.state.currentGift.value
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
                    RefreshOnToggleLambda(this, gift, 0),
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
                EmptyCallback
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
            StandardAlert(alertType = vipStatusEnd, HomeStateCollector(this, 10), HomeStateCollector(this, 11))
        )
    }

}
