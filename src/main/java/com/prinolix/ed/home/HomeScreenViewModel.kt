package com.prinolix.ed.home

import adapters.CallbackAdapter
import alert.ActionAlert
import alert.AlertType
import alert.AppForegroundService
import alert.RewardKind
import alert.StandardAlert
import analytics.AnalyticsService
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appstate.AppStateUseCase
import audio.VolumeSliderState
import balance.BalanceRepository
import billing.BillingService
import callbacks.EmptyCallback
import com.google.android.gms.internal.measurement.j3_2
import com.google.android.gms.internal.measurement.m3_2
import content.HomeContentOrchestrator
import contentcheck.SceneContentChecker
import devanalytics.DeveloperAnalyticsRepository
import energy.EnergyRepository
import features.FeatureUseCase
import gifts.GiftAlert
import giftstore.GiftStateHolder
import giftstore.GiftStatusSource
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import localization.LocalizationService
import media.MediaUseCase
import music.ThemeTrack
import music.VolumeSetting
import navigation.HomeNavigationManager
import app.navigation2.NavigateToDestinationAction
import navigation.NavigationManager
import app.navigation2.SceneById
import app.navigation2.SceneScreenArgs
import app.navigation2.SceneScreenDestination
import notifications.NotificationPermissionChecker
import notifications.NotificationScheduler
import onboarding.OnboardingUseCase
import playback.CurrentSceneProvider
import preferences.PreferenceUpdate
import app.premium.FreePrivilegeStatus
import app.premium.PremiumStatusSource
import progress.ProgressUseCase
import promo.PromoState
import promo.PromoTimer
import promo.PromoUseCase
import purchases.PurchaseUseCase
import rating.RatingUseCase
import sceneclick.SceneClickHandler
import sceneopen.SceneOpenSource
import scenes.ExternalScene
import scenes.LockedScene
import scenes.Scene
import sceneslist.SceneListUseCase
import settings.SettingsObserver
import settings.SettingsQuery
import settings.SettingsUseCase
import sound.SoundPlayer
import sound.SoundSettings
import status.ConnectionStatusSource
import status.SyncStatusSource
import app.home.tasks.AwaitEventTask
import tasks.BalanceUpdateCollector
import app.home.tasks.BannerRefreshTask
import app.home.tasks.ChapterCollectTask
import app.home.tasks.GiftClaimAction
import app.home.tasks.HomeAccountCollector
import app.home.tasks.HomeActionCollector
import app.home.tasks.HomeActionHandler
import app.home.tasks.HomeBannerCollector
import app.home.tasks.HomeClickAction
import app.home.tasks.HomeDataFlowCollector
import tasks.HomeEventCollector
import app.home.tasks.HomeModelFlowCollector
import app.home.tasks.HomeRefreshCollector
import app.home.tasks.HomeScreenFlowCollector
import app.home.tasks.HomeSecondaryCollector
import app.home.tasks.HomeStateCollector
import app.home.tasks.HomeSuspendCollector
import app.home.tasks.HomeTimerCollector
import app.home.tasks.LoadHomeContinuation
import app.home.tasks.RefreshOnToggleLambda
import app.home.tasks.StateCheckLambda
import theme.MainTheme
import toolbar.HomeToolbarOrchestrator
import toolbarevents.ToolbarCountersUpdate
import toolbarevents.ToolbarPrivilegeUpdate
import toolbarstate.HomeToolbarState
import tracking.SceneOpenTracker

/**
 * Parameters without val are used only during init and are not kept as fields.
 */
class HomeScreenViewModel(
    val homeNavigationManager: HomeNavigationManager,
    val navigationManager: NavigationManager,
    val appForegroundService: AppForegroundService,
    homeContentOrchestrator: HomeContentOrchestrator,
    localizationService: LocalizationService,
    val settingsUseCase: SettingsUseCase,
    val profileSettingsUseCase: SettingsUseCase,
    val appStateUseCase: AppStateUseCase,
    val settingsQuery: SettingsQuery,
    val currentSceneHolder: j3_2,
    val dailyGiftHolder: GiftStateHolder,
    val giftStateHolder: GiftStateHolder,
    val lessonBalance: BalanceRepository,
    val featureUseCase: FeatureUseCase,
    val giftStatusSource: GiftStatusSource,
    toolbarGiftStatusSource: GiftStatusSource,
    val bonusGiftHolder: GiftStateHolder,
    sessionStarter: g5.c_2,
    homeToolbarOrchestrator: HomeToolbarOrchestrator,
    val purchaseUseCase: PurchaseUseCase,
    val profileFeatureUseCase: FeatureUseCase,
    val settingsObserver: SettingsObserver,
    connectionStatusSource: ConnectionStatusSource,
    val billingService: BillingService,
    syncStatusSource: SyncStatusSource,
    val streakBalance: BalanceRepository,
    val energyRepository: EnergyRepository,
    val coinsBalance: BalanceRepository,
    val developerAnalyticsRepository: DeveloperAnalyticsRepository,
    val livesRepository: EnergyRepository,
    val sceneListUseCase: SceneListUseCase,
    val progressUseCase: ProgressUseCase,
    val measurementHelper: m3_2,
    val sceneAccessChecker: SceneContentChecker,
    val englishContentChecker: SceneContentChecker,
    val englishContentNoticeUseCase: SettingsUseCase,
    val musicSettingsQuery: SettingsQuery,
    val onboardingUseCase: OnboardingUseCase,
    val tutorialUseCase: OnboardingUseCase,
    val sessionState: g5.o_2,
    val notificationScheduler: NotificationScheduler,
    val notificationPermissionChecker: NotificationPermissionChecker,
    val tutorialSettingsUseCase: SettingsUseCase,
    val ratingUseCase: RatingUseCase,
    val reviewUseCase: RatingUseCase,
    val promoFeatureUseCase: FeatureUseCase,
    val chapterListUseCase: SceneListUseCase,
    val mediaUseCase: MediaUseCase,
    analyticsService: AnalyticsService,
    val soundPlayer: SoundPlayer,
    val soundSettings: SoundSettings,
    val adsFeatureUseCase: FeatureUseCase,
    val promoUseCase: PromoUseCase,
    val restorePurchaseUseCase: PurchaseUseCase,
    val promoState: PromoState,
    val promoTimer: PromoTimer,
    val subscriptionUseCase: PurchaseUseCase,
    val screenTracker: SceneOpenTracker,
    val sceneOpenTracker: SceneOpenTracker,
    val offerState: PromoState,
    sessionReporter: g5.e_2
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
            VolumeSetting.BackgroundMusicVolume
        )
    )
    // The toolbar gets the same isProcessing state object, so setting the flag here also shows in
    // the toolbar.
    val toolbarState = HomeToolbarState(isProcessing, localizationService, homeToolbarOrchestrator, toolbarGiftStatusSource)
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
        homeContentOrchestrator.contentEvents.asSharedFlow()
            .onEach(HomeModelFlowCollector(this, null))
            .launchIn(viewModelScope)
        viewModelScope.launch(block = HomeScreenFlowCollector(this, null))
        viewModelScope.launch(block = HomeBannerCollector(this, null))
        viewModelScope.launch(block = GiftClaimAction(this, null))
        viewModelScope.launch(block = AwaitEventTask(this, null))
        // Both inputs are state flows and always hold a value, so combine emits at once with the
        // current pair, then again whenever either changes.
        combine(
            syncStatusSource.tracker.state.asStateFlow(),
            connectionStatusSource.monitor.state.asStateFlow(),
            BannerRefreshTask(null)
        ).onEach(ChapterCollectTask(this, null)).launchIn(viewModelScope)
        viewModelScope.launch(block = HomeSuspendCollector(this, null))
        viewModelScope.launch(block = HomeEventCollector(this, null))
        viewModelScope.launch(block = HomeTimerCollector(this, null))
        viewModelScope.launch(block = HomeActionCollector(this, null))
        viewModelScope.launch(block = HomeActionHandler(this, null))
        viewModelScope.launch(block = LoadHomeContinuation(this, null))
        // the coins value is shared with the collector that keeps the toolbar up to date
        val coins = Ref.IntRef()
        // Read synchronously, so the toolbar has counters before any collector has run.
        coins.element = coinsBalance.balance().value
        val energy = energyRepository.store.energy.value
        toolbarState.updates.post(ToolbarCountersUpdate(coins.element, energy))
        // The collector gets the same IntRef, so it starts from the value posted above and can
        // overwrite it.
        viewModelScope.launch(block = BalanceUpdateCollector(this, coins, null))
        viewModelScope.launch(block = HomeAccountCollector(this, null))
        viewModelScope.launch(block = HomeSecondaryCollector(this, null))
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
            val onConfirm = b0.q_2(scene, this, onResult, 6)
            val onDismiss = t1.x0_2(2, onResult)
            appForegroundService.alerts.tryEmit(
                StandardAlert(AlertType.ENGLISH_CONTENT, CallbackAdapter(onConfirm, 1), onDismiss)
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
            navigateToScene(scene, t1.x0_2(3, onResult))
        }
    }

    fun setUserPrivilegeStatus(userStatus: PremiumStatusSource) {
        toolbarState.updates.post(ToolbarPrivilegeUpdate(userStatus))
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
        val target = b6.t(destination, args, 2)
        homeNavigationManager.actions.dispatch(NavigateToDestinationAction(target))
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
