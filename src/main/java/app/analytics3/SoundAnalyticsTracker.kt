package app.analytics3

import android.content.Context
import android.media.MediaPlayer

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
}
