package app.pronunciation.speech

/**
 * Speech recognition service handed to the recording dependencies; the pronunciation jobs use
 * its Microsoft implementation.
 */
interface MicrosoftSpeechService
