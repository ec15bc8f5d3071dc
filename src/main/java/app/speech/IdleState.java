package app.speech;

public final class IdleState extends SpeechState {
    /**
     * Single shared instance, set as the TTS state when an utterance ends; the engine is then
     * ready again, so it is also [TtsState.READY].
     */
    public static final IdleState instance = new IdleState();

}
