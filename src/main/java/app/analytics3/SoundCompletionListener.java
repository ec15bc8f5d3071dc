/*
 * A MediaPlayer completion listener that does nothing when playback ends.
 */
package app.analytics3;

import android.media.MediaPlayer;

public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
   public final void onCompletion(MediaPlayer player) {
   }
}
