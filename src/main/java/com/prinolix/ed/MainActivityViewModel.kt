package com.prinolix.ed

import androidx.lifecycle.n0_2
import androidx.lifecycle.t0_2
import analytics.AnalyticsEvent
import app.analytics2.ScreenViewLogger
import app.di2.EffectCollectionRunner
import app.di2.MainActivityEventSender
import app.di2.StateCollectionRunner
import app.flow.ChannelFactory
import app.launcher.CoroutineLauncher
import app.lifecycle.ViewModelScopes
import app.navigation2.NavEventDispatcher
import app.onesignal.InitOneSignalUseCase
import app.purchase.BillingPurchaseSource
import app.purchase.PurchaseQueryHandler
import app.shared.FrameLoader
import app.shared.MultiTypeHolder
import app.util.ComponentHelper
import alert.AppForegroundService
import alert.PurchaseAlert
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    val navigationManager: NavEventDispatcher,
    val cacheManager: ComponentHelper,
    analyticsService: ScreenViewLogger,
    val preferenceStore: BillingPurchaseSource,
    val syncStore: PurchaseQueryHandler,
    val downloadManager: FrameLoader,
    val updateChecker: MultiTypeHolder,
    val initOneSignalUseCase: InitOneSignalUseCase,
    val repository: BillingPurchaseSource,
    val appForegroundService: AppForegroundService,
    savedStateHandle: n0_2
) : t0_2() {
    val eventChannel = ChannelFactory.create(extraBufferCapacity = 5)


    init {
        // Logs only when the saved state holds notification_key; its value is never read.
        if (savedStateHandle.a.containsKey("notification_key")) {
            val analyticsLogger = analyticsService.eventService
            analyticsLogger.logEvent(AnalyticsEvent.push_notification_opened)
        }

        // Two independent coroutines tied to this view model's scope; one collects effects, the
        // other state.
        CoroutineLauncher.launch(
            ViewModelScopes.viewModelScope(this), block = EffectCollectionRunner(this, null)
        )

        CoroutineLauncher.launch(
            ViewModelScopes.viewModelScope(this), block = StateCollectionRunner(this, null)
        )
    }

    fun sendAction(name: Int, type: Int) {
        // name and type are passed as the fourth and third arguments, with a fixed 13 last.
        val alert = PurchaseAlert(
            null,
            MainActivityEventSender(this, variant = 1),
            type,
            name,
            13
        )
        appForegroundService.actions.show(alert)
    }


}
