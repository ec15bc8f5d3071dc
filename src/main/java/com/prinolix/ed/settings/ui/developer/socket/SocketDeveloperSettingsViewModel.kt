/*
 * Builds one named action per sealed subclass of EnergyChangeAction, labeled with its simple class
 * name.
 */
package com.prinolix.ed.settings.ui.developer.socket

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.energy2.EnergyStatReader
import app.actions.NamedAction
import com.prinolix.ed.domain.internal.energy.EnergyChangeAction

class SocketDeveloperSettingsViewModel(private val socketManager: EnergyStatReader) : ViewModel() {
    val socketItems = mutableStateOf(
        EnergyChangeAction::class.sealedSubclasses.map { action ->
            NamedAction(action.simpleName.orEmpty()) {
                // Sends the action's class itself, not an instance.
                socketManager.sendAction(action)
            }
        },
    )
}
