/*
 * Activity-scoped view model that logs an opened push notification, starts two long-running
 * collectors and turns purchase requests into alerts. The effect and state runners both receive
 * this instance and run in viewModelScope until it is cleared, so they can read its injected
 * fields and eventChannel. sendAction builds a purchase alert whose confirm button emits event
 * index 1 back through MainActivityEventSender, then hands the alert to the foreground service's
 * alert stream.
 */
package com.prinolix.ed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import app.analytics2.ScreenViewLogger
import app.di2.EffectCollectionRunner
import app.di2.MainActivityEventSender
import app.di2.StateCollectionRunner
import app.flow.ChannelFactory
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
import kotlinx.coroutines.launch

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    val navigationManager: NavEventDispatcher,
    val cacheManager: ComponentHelper,
    val analyticsService: ScreenViewLogger,
    val preferenceStore: BillingPurchaseSource,
    val syncStore: PurchaseQueryHandler,
    // The kind 18 pair: the screen logger and the adventure state (MainEventCollector reads its secondary).
    val downloadManager: MultiTypeHolder,
    val updateChecker: MultiTypeHolder,
    val initOneSignalUseCase: InitOneSignalUseCase,
    val repository: BillingPurchaseSource,
    val appForegroundService: AppForegroundService,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    val eventChannel = ChannelFactory.create(extraBufferCapacity = 5)


    init {
        // Logged once per view model creation whenever the saved state holds notification_key.
        if (savedStateHandle.contains("notification_key")) {
            val analyticsLogger = analyticsService.eventService
            analyticsLogger.log(AnalyticsEvent.push_notification_opened)
        }

        viewModelScope.launch(
            block = { EffectCollectionRunner(this@MainActivityViewModel).run() }
        )

        viewModelScope.launch(
            block = { StateCollectionRunner(this@MainActivityViewModel).run() }
        )
    }

    fun sendAction(name: Int, type: Int) {
        // name is the product image and type the amount shown; the alert type, negative action
        // and dismissible flag keep their defaults.
        val alert = PurchaseAlert(
            positiveAction = { MainActivityEventSender(this, index = 1).emitEvent() },
            amount = type,
            productImageId = name,
        )
        // The result of tryEmit is ignored, so a rejected emission drops the alert silently.
        appForegroundService.alerts.tryEmit(alert)
    }


}
