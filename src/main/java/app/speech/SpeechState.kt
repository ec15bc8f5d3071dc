package app.speech

/**
 * State of the text-to-speech engine that [TextToSpeechManager.ttsState] holds: one of the
 * [TtsState] values, [SpeakingState] while an utterance plays, or [IdleState] once it ends.
 */
abstract class SpeechState
