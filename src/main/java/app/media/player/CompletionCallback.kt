/*
 * Forwards a playback completion to the receiver's onMediaPlayerComplete handler.
 */
package app.media.player

class CompletionCallback(private val receiver: MediaPlayerCallbacks, private val kind:Int): () -> Unit {
  override fun invoke() {
      receiver.onMediaPlayerComplete()
  }

}
