/*
 * Suspends while collecting the model's event flow, handing each event to an EventDispatcher.
 */
package app.settings.actions

import app.game.insertwords.EventDispatcher
import com.prinolix.ed.settings.ui.main.SettingsViewModel

suspend fun observeSettings(model: SettingsViewModel) {
    model.eventFlow.collect(EventDispatcher(model, 9))
}
