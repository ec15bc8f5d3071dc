/*
 * Exposes one of two boolean settings flows from a PlaybackSettingsLoader as a read-only
 * StateFlow. Kind 0 selects backgroundMusic, and any other kind selects vibrate.
 */
package app.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import playback.PlaybackSettingsLoader

class BehaviourFlowProvider internal constructor(
    val appBehaviourService : PlaybackSettingsLoader,
    val kind : Int,
)
{
    @Suppress("UNCHECKED_CAST")
    fun createFlow(): StateFlow<Boolean> = when(kind)
    {
        0 -> (appBehaviourService.backgroundMusic as MutableStateFlow<Boolean>).asStateFlow()
        else -> (appBehaviourService.vibrate as MutableStateFlow<Boolean>).asStateFlow()
    }
}
