/*
 * Fetches content for the given scene index and collects the resulting flow into a
 * StateEffectHandler built from the callbacks; the call suspends until collection ends.
 */
package app.devsettings.scenes

import app.ui6.StateEffectHandler
import com.prinolix.ed.settings.ui.developer.sceneslist.DeveloperSettingsScenesListViewModel
import kotlinx.coroutines.flow.Flow
import app.result.LocalResult

suspend fun loadScenesCoroutine(
    model: DeveloperSettingsScenesListViewModel,
    sceneIndex: Int,
    onSelect: (Boolean) -> Unit,
    onDone: () -> Unit
) {
    val flow: Flow<LocalResult> = model.scenesProvider.fetchSceneContent(sceneIndex, true)
    flow.collect(StateEffectHandler(onSelect, 12, onDone))
}
