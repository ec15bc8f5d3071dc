package app.provider

import app.animation.Animation
import playback.PlaybackSettingsLoader

class BehaviourFlowProvider internal constructor(
    val appBehaviourService : PlaybackSettingsLoader,
    val kind : Int,
)
{
    /**
     * Kind 0 selects background music; any other value, including negatives, selects vibrate.
     */
    fun createFlow(): Animation<Boolean> = when(kind)
    {
        0 -> Animation(appBehaviourService.backgroundMusic)
        else -> Animation(appBehaviourService.vibrate)
    }
}
