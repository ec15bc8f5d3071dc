package app.audio3

import app.cache.AppPreferences
import app.sound.SoundPlayer
import sound.SoundEffect
import storage.filter.SoundVolumeCategory

/**
 * Helpers the screens share. The view models hold the app preferences as their sound "use case":
 * they carry the application context SoundPlayer loads with.
 */
object UiHelpers {
    /**
     * Plays one effect on its volume channel; nothing plays while sounds are off in
     * PlaybackSettings.
     */
    @JvmStatic
    fun playSoundEffect(
        playSoundUseCase: AppPreferences,
        soundEffect: SoundEffect,
        volume: SoundVolumeCategory = SoundVolumeCategory.SoundEffectVolume,
    ) {
        SoundPlayer.playResource(soundEffect.id, playSoundUseCase.context, volume)
    }
}
