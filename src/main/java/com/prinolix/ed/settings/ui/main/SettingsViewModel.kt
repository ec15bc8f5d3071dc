/*
 * Builds the settings menu and routes its taps to navigation. Each menu item is given the shared
 * eventFlow, and a coroutine started in init passes every action from that flow to the navigation
 * manager's open. That collector lives in viewModelScope, so actions stop being handled once the
 * ViewModel is cleared.
 */
package com.prinolix.ed.settings.ui.main

import ads.AdPreferences
import app.analytics2.ScreenViewLogger
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingRepository
import alert.AppForegroundService
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import localization.LocalizationService
import navigation.SettingsNavigationManager
import settings.SettingsAction
import settings.open
import settingsitems.SettingsItem
import subscriptions.SubscriptionPlanReader
import subscriptions.SubscriptionStatusReader

class SettingsViewModel(
    val settingsNavigationManager: SettingsNavigationManager,
    private val settingsPreferences: AdPreferences,
    private val accountRepository: SubscriptionStatusReader,
    private val localizationService: LocalizationService,
    val appForegroundService: AppForegroundService,
    private val analyticsService: ScreenViewLogger,
    notificationSettings: SubscriptionPlanReader,
    private val privacySettings: SubscriptionStatusReader,
    private val themeSettings: AdPreferences,
    val subscriptionRepository: BillingRepository
) : ViewModel() {

    private val notificationSettings: SubscriptionPlanReader = notificationSettings

    /**
     * With no replay and one buffer slot, at most one action waits for the collector; an action
     * emitted while that slot is full is dropped (DROP_LATEST) instead of suspending the emitter.
     */
    val eventFlow = MutableSharedFlow<SettingsAction>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_LATEST)

    val settingItems = SnapshotStateList<SettingsItem>()

    val loading = mutableStateOf(false)

    init {
        // One item per SettingsAction value except DEVELOPER, in the enum's declaration order, so
        // a new enum value appears in the menu automatically.
        settingItems.addAll(
            SettingsAction
                .values()
                .toList().filter { it != SettingsAction.DEVELOPER }
                .map { SettingsItem(it, eventFlow, localizationService) }
                .toList()
        )

        // The collector never completes on its own; it runs until viewModelScope is cancelled.
        viewModelScope.launch {
            eventFlow.collect { settingsNavigationManager.open(it) }
        }
    }
}
