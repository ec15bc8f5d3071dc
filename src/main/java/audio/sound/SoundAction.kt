/*
 * Implements a no-argument callback acting on one resource through SoundPlayer, chosen by caseInt:
 * 0 resumes the stream recorded for the resource's key, 1 pauses the resource, and any other value
 * unloads it.
 */
package audio.sound

import app.sound.SoundPlayer
import storage.filter.FileSelector

class PlayPauseAction(val resource: FileSelector, val caseInt: Int) :
    () -> Unit {
    override fun invoke() {
        playSound()
    }

    fun playSound() {
        when (caseInt) {
            0 -> {
                val streamId = SoundPlayer.playingStreams[resource.key()]
                // With no stream recorded under the key, case 0 does nothing.
                if (streamId != null) {
                    SoundPlayer.soundPool.resume(streamId.toInt())
                }
            }

            1 -> {
                SoundPlayer.pause(resource)
            }

            else -> {
                SoundPlayer.unload(resource)
            }
        }
    }
}
