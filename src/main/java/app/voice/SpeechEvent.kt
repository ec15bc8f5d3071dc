package app.voice

/**
 * Events of the speech player that SpeechViewModel collects.
 */
sealed class SpeechEvent

/**
 * Speaking the current item has finished; a pending item may then be selected and repeated.
 */
object SpeechComplete : SpeechEvent()
