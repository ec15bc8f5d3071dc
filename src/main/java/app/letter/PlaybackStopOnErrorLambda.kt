package app.letter

import storage.filter.SoundVolumeCategory
import effects.SoundEffectType
import app.sound.SoundPlayer

class PlaybackStopOnErrorLambda(
    val letterState: LetterState,
    val branch: Int
) : (Throwable?) -> Unit {
    // Plays the end sound once when the running playback completes.
    override fun invoke(cause: Throwable?) {
        // The flag guard makes repeated calls play the end sound only once, whether cause is null
        // or not.
        if (letterState.soundPlaying) {
            letterState.soundPlaying = false
            val soundPool = SoundPlayer.soundPool
            val sound = SoundEffectType.LETTER_ANIM_END.toSound()
            val volumeCategory = SoundVolumeCategory.BackgroundMusicVolume
            SoundPlayer.play(sound)
        }
    }
}
