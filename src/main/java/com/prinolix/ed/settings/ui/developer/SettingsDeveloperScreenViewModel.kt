/*
 * Backs the developer settings screen. Construction sends the developer analytics once, then
 * passes each toolbar flow emission, cast to StyleProvider, to SettingsDeveloperEventsCollector
 * until viewModelScope is cancelled.
 */
package com.prinolix.ed.settings.ui.developer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings.nav.SettingsDeveloperEventsCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.navigation2.EventBus
import app.navigation2.EventHub
import app.shared.MultiTypeHolder
import app.styles.FlowHolder
import app.styles.StyleProvider

class SettingsDeveloperScreenViewModel(val settingsDeveloperNavigationManager: EventHub,
                                       val settingsNavigationManager: EventBus,
                                       developerAnalytics:MultiTypeHolder,
                                       val toolbarOrchestrator: FlowHolder) : ViewModel() {

    init {
        // developerAnalytics is a plain constructor parameter, so it is used only here and is not
        // kept on the view model.
        developerAnalytics.sendAnalytics()
        toolbarOrchestrator.toFlow().onEach {
            SettingsDeveloperEventsCollector.collect(this, it as StyleProvider)
        }.launchIn(viewModelScope)
    }
}
