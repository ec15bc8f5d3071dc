package com.prinolix.ed.settings.ui.developer.main

import androidx.lifecycle.ViewModel
import app.async.DeveloperSettingsHandler
import app.navigation2.EventHub
import w0.u_2

class MainDeveloperSettingsScreenViewModel(
    val settingsDevNavigationManager: EventHub,
    private val homeNavigationManager: DeveloperSettingsHandler,
) : ViewModel() {
    /**
     * Each ViewModel instance creates its own state holder.
     */
    val stateHolder = u_2()

}
