package sound

import app.audio3.UiHelpers
import app.cache.AppPreferences
import storage.filter.SoundVolumeCategory

/**
 * The practice and dialogue view models take the app preferences as their sound use case (the
 * other view models name the same object playSoundUseCase: AppPreferences).
 */
typealias PlaySoundUseCase = AppPreferences

/**
 * playSoundUseCase(effect) plays the effect, by default on the sound-effect channel.
 */
operator fun PlaySoundUseCase.invoke(
    soundEffect: SoundEffect,
    volume: SoundVolumeCategory = SoundVolumeCategory.SoundEffectVolume,
) = UiHelpers.playSoundEffect(this, soundEffect, volume)
