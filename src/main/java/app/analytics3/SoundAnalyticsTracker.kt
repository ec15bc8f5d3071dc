package app.analytics3

import android.content.Context
import android.media.MediaPlayer
import java.io.File

import app.analytics.AnalyticsReporter

import kotlinx.coroutines.flow.MutableStateFlow

class SoundAnalyticsTracker(
    val context: Context,
    val developerAnalyticsRepository: AnalyticsReporter
) {

    var mediaPlayer: MediaPlayer? = null
    /**
     * Starts in the initial sound state; the media player stays null until one is assigned.
     */
    val sessionState = MutableStateFlow(SoundState.initial)

    /**
     * Plays the downloaded audio at [fileName] (relative to filesDir) at [speedRate], replacing
     * any sound still playing. False when the file is missing or cannot be played.
     */
    fun playChapterAudio(fileName: String, speedRate: Float): Boolean {
        stopAndRelease()
        val file = File(context.filesDir, fileName)
        if (!file.exists()) return false
        return try {
            val player = MediaPlayer()
            mediaPlayer = player
            player.setDataSource(file.absolutePath)
            player.setOnCompletionListener(SoundCompletionListener())
            player.prepare()
            player.playbackParams = player.playbackParams.setSpeed(speedRate)
            player.start()
            true
        } catch (e: Exception) {
            stopAndRelease()
            false
        }
    }

    /** Stops the current sound, if any, and frees its player. */
    fun stopAndRelease() {
        val player = mediaPlayer ?: return
        mediaPlayer = null
        try {
            if (player.isPlaying) player.stop()
        } catch (e: IllegalStateException) {
        }
        player.release()
    }
}
