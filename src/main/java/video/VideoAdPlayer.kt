package video

import android.content.Context

// Plays a reward video from the screen's context.
interface VideoAdPlayer {
    fun play(context: Context)
}
