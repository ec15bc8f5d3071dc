package app.voice

/**
 * A sentence tapped on a sentence page; SpeechViewModel's collector hands it on as a DranefenAction.
 */
data class Dranefen(val text: String) : SpeechEvent()
