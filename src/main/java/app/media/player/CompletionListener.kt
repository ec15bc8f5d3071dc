package app.media.player

import android.media.MediaPlayer
import app.analytics3.DefaultInstance
import app.analytics3.SoundAnalyticsTracker

class CompletionListener(private val target: Any, private val kind:Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        // kind 0 runs a completion callback, any other kind notifies the tracker
        when(kind){
            // kind must match target: a function for 0, a SoundAnalyticsTracker otherwise, or the
            // cast throws.
            0->(target as (()->Unit)).invoke()
            else->(target as SoundAnalyticsTracker).sessionState.value = DefaultInstance.INSTANCE
        }
    }
}
