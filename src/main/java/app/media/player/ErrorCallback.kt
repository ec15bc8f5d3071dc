/*
 * Forwards an error message to the receiver's onMediaPlayerError; handleError simply calls invoke.
 */
package app.media.player

class ErrorCallback(private val receiver: MediaPlayerCallbacks, private val kind:Int): (String) -> Unit {
  override fun invoke(message: String) {
            receiver.onMediaPlayerError(message)
        }

    fun handleError(message: String): Unit = invoke(message)

}
