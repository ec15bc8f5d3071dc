package app.speech

/** Engine states of [TextToSpeechManager] besides speaking: before, after and failing onInit. */
class TtsState private constructor() : SpeechState() {
    companion object {
        /** Until the engine calls onInit. */
        @JvmField
        val INITIALIZING: SpeechState = TtsState()

        /** Initialized and not speaking: the same idle state an ended utterance returns to. */
        @JvmField
        val READY: SpeechState = IdleState.instance

        /** onInit reported a status other than SUCCESS. */
        @JvmField
        val ERROR: SpeechState = TtsState()
    }
}
