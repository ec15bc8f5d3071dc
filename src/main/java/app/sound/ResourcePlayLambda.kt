package app.sound

import audio.sound.PlayPauseAction
import storage.filter.FileSelector

// Plays the resource as soon as its sound id has been loaded
class ResourcePlayLambda (
    private val looping: Boolean,
    private val resource: FileSelector,
    private val notifyOnComplete: Boolean,
    private val volume: Float
) : Function1<Int, Unit> {
    override fun invoke(id: Int) {
        // In SoundPool, -1 repeats forever and 0 plays once.
        val loops = if(looping) -1 else 0
        // Action code 2 marks playback started from a load callback.
        SoundPlayer.playSound(id, resource.key(), volume, loops, if (notifyOnComplete) PlayPauseAction(resource, 2) else null)
    }
}
