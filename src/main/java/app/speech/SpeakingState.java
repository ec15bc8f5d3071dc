/*
 * A single shared instance that marks speech output as in progress.
 */
package app.speech;

public final class SpeakingState extends SpeechState {
    public static final SpeakingState instance = new SpeakingState();

}
