/*
 * Gives the main developer settings screen its event hub and handler, plus an observable list that
 * starts empty and serves as UI state.
 */
package com.prinolix.ed.settings.ui.developer.main

import androidx.lifecycle.ViewModel
import app.async.DeveloperSettingsHandler
import app.navigation2.EventHub
import androidx.compose.runtime.snapshots.SnapshotStateList

class MainDeveloperSettingsScreenViewModel(
    val settingsDevNavigationManager: EventHub,
    private val homeNavigationManager: DeveloperSettingsHandler,
) : ViewModel() {
    val stateHolder = SnapshotStateList<Any?>()

}
