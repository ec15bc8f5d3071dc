package com.prinolix.ed.settings.ui

import app.analytics2.ScreenViewLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.nav.SettingsEventsCollector
import app.events3.BackgroundEventSource
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import localization.StringTable
import app.navigation2.EventBus
import app.navigation2.NavEventChannel
import app.styles.FlowHolder
import analytics.AnalyticsEvent

class SettingsScreenViewModel(
    private val navigationManager: EventBus,
    private val localizationService: StringTable,
    private val homeContentOrchestrator: BackgroundEventSource,
    analyticsService: ScreenViewLogger,
    toolbarOrchestrator: FlowHolder,
    private val homeNavigationManager: NavEventChannel,
    private val settingsNavigationManager: EventBus,
) : ViewModel() {

    init {
        // Logged once each time this view model is created, not on each recomposition.
        analyticsService.eventService.log(AnalyticsEvent.open_settings)
        // Every emission of the toolbar flow runs SettingsEventsCollector.collect again with this
        // view model. The collection lasts only as long as viewModelScope.
        toolbarOrchestrator.toFlow().onEach {
            SettingsEventsCollector.collect(this)
        }.launchIn(viewModelScope)
    }
}
