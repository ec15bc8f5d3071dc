package app.replay

/** Progress of the latest playAudioOrSpeak request, as [SpeechController.speechStatusState] holds it. */
enum class SpeechStatus {
    /** Nothing was requested yet. */
    Initial,

    /** A request was made and nothing plays: set before each request and once playback ends. */
    Idle,

    /** The speech engine or the audio player is playing. */
    Started,
}
