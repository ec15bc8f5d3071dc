/*
 * Backs the settings screen. On creation it logs the settings-open event, then collects the
 * toolbar flow for as long as viewModelScope lives, passing each emission to
 * SettingsStateCollector with this view model.
 */
package com.prinolix.ed.settings.ui

import app.analytics2.ScreenViewLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings2.SettingsStateCollector
import app.styles.StyleProvider
import app.events3.BackgroundEventSource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import localization.StringTable
import app.navigation2.EventBus
import app.navigation2.NavEventChannel
import app.styles.FlowHolder
import analytics.AnalyticsEvent

class SettingsScreenViewModel(
    val navigationManager: EventBus,
    private val localizationService: StringTable,
    val homeContentOrchestrator: BackgroundEventSource,
    analyticsService: ScreenViewLogger,
    toolbarOrchestrator: FlowHolder,
    val homeNavigationManager: NavEventChannel,
    val settingsNavigationManager: EventBus,
) : ViewModel() {

    init {
        // Logged once per view model instance, before the toolbar collection starts.
        analyticsService.eventService.log(AnalyticsEvent.open_settings)
        // Every emission of the toolbar flow runs SettingsStateCollector again with this
        // view model. The collection lasts only as long as viewModelScope.
        toolbarOrchestrator.toFlow().onEach {
            // Each emission must be a StyleProvider; any other value throws here and ends the
            // collection.
            SettingsStateCollector(this).invoke(it as StyleProvider)
        }.launchIn(viewModelScope)
    }
}
