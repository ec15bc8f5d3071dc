/*
 * Turns MediaPlayer errors into a "what: X extra: Y" message and returns true, so the player
 * treats the error as handled.
 */
package app.media.player

import android.media.MediaPlayer

class ErrorListener(private val onErrorAction: (error: String) -> Unit) : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer, what: Int, extra: Int): Boolean {
        onErrorAction("what: $what extra: $extra")
        return true
    }
}
