/*
 * Preloads the data's sound effect, then watches the interaction source. On each press it passes
 * the sound id and volume category to SoundPlayer.updateVolume. The interactions flow does not
 * finish by itself, so this call suspends until its coroutine is cancelled.
 */
package app.clicksound

import android.content.Context
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import app.sound.SoundPlayer

internal class ClickSoundLoader(
    private val soundData: ClickableSoundData,
    private val context: Context,
    private val soundStore: MutableInteractionSource
) {
    suspend operator fun invoke() {
        SoundPlayer.soundPool
        SoundPlayer.preload(
            key = soundData.sound.id,
            context = context
        )
        soundStore.interactions.collect { interaction ->
            // Each press plays the preloaded sound at the data's volume; no context is needed then.
            if (interaction is PressInteraction.Press) SoundPlayer.updateVolume(soundData.sound.id, soundData.volume)
        }
    }
}
