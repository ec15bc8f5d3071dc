package app.analytics3

/** Playback state of the sound that [SoundAnalyticsTracker] follows. */
abstract class SoundState {
    companion object {
        /** Nothing playing: the shared [DefaultInstance], also set again when playback completes. */
        @JvmStatic
        val initial: SoundState
            get() = DefaultInstance.INSTANCE
    }
}
