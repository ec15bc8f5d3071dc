package app.voice

/**
 * SpeechViewModel's own collector handles only SpeechComplete and ignores this event.
 */
data class Dranefen(val text: String) : SpeechEvent()
