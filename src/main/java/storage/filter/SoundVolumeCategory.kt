package storage.filter

/**
 * The volume channel a sound plays on; level() is the SoundPool/MediaPlayer volume (0..1).
 */
enum class SoundVolumeCategory {
    SoundEffectVolume,
    ClickEffectVolume,
    BackgroundMusicVolume,
    ListenableSpeechVolume;

    /**
     * No per-channel level is stored anywhere the app reads back, so every channel plays at full
     * volume; the on/off toggles in PlaybackSettings decide whether it plays at all.
     */
    fun level(): Float = 1f
}
