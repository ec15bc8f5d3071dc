package app.pronunciation.speech

/**
 * Microphone level reported while recognition runs; 0 is sent before it starts.
 */
data class StatusEvent(val status: Int) : SpeechResult
