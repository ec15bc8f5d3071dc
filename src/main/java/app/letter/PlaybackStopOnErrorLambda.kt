/*
 * Takes an optional Throwable it does not inspect; if soundPlaying is set, clears it and passes
 * the SoundEffect.LETTER_ANIM_END id to SoundPlayer.updateSoundEffectVolume.
 */
package app.letter

import storage.filter.SoundVolumeCategory
import sound.SoundEffect
import app.sound.SoundPlayer

class PlaybackStopOnErrorLambda(
    val letterState: LetterState,
    val branch: Int
) : (Throwable?) -> Unit {
    // Plays the end sound once when the running playback completes.
    override fun invoke(cause: Throwable?) {
        if (letterState.soundPlaying) {
            // Clearing first makes repeat calls no-ops until PlaybackStartLambda branch 0 sets it
            // again.
            letterState.soundPlaying = false
            val soundPool = SoundPlayer.soundPool
            val sound = SoundEffect.LETTER_ANIM_END.id
            val volumeCategory = SoundVolumeCategory.BackgroundMusicVolume
            SoundPlayer.updateSoundEffectVolume(sound)
        }
    }
}
