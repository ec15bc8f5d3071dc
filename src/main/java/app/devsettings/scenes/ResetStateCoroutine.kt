/*
 * Runs FetchProgressCoroutine for the given completion ids inside runScoped, and clears the
 * model's loading flag only once that call has returned.
 */
package app.devsettings.scenes

import app.coroutines.runScoped
import app.progress.tracking.FetchProgressCoroutine
import app.scene.state2.CompletionIds
import com.prinolix.ed.settings.ui.developer.sceneslist.DeveloperSettingsScenesListViewModel

suspend fun resetStateCoroutine(
    model: DeveloperSettingsScenesListViewModel,
    action: CompletionIds
) {
    runScoped { FetchProgressCoroutine(model.scenesRepository, action)() }
    model.loading.value = false
}
