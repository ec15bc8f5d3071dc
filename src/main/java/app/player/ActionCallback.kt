/*
 * Packs many view-model actions into one no-argument function chosen by kind. Kinds 4, 5 and 6
 * return the sound, pronunciation and recording state, which makes it usable with snapshotFlow.
 * The other kinds run an action and return Unit.
 */
package app.player

import app.media.player.NotPlaying
import app.media.player.Running

class ActionCallback(
    private val owner: SpeakingDialogueViewModel,
    private val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any =
        when (kind) {
            4 -> owner.isSoundEnable.value
            5 -> owner.pronunciationState.value
            6 -> owner.recordingState.value
            else -> {
                with(owner) {
                    when (kind) {
                        0 -> {
                            toggleLanguage()
                            // The check comes after toggleLanguage, so it sees any change that
                            // call made to isFlipped.
                            if (!isFlipped.value) frameListener()
                        }

                        // Plays the frame's audio only if nothing is playing, the bubble isn't
                        // closing, and auto-play is absent or DONE. A null audio path returns Unit
                        // without playing.
                        1 -> if (
                            volumeState.value is NotPlaying &&
                            bubbleState.value != BubbleState.CLOSING &&
                            speechEvaluator.let { config -> config == null || config.state.value == AutoPlayState.DONE }
                        ) {
                            playBackgroundMusic(
                                dDialogueView.audioDataFilePath ?: return Unit,
                                {},
                                {},
                            )
                        }

                        // A tap moves auto-play one step while it is PLAYABLE or AUTO_PLAY. With
                        // no evaluator, or once it is DONE, the tap counts as a text tap.
                        2 -> speechEvaluator?.let { config ->
                            when (config.state.value) {
                                AutoPlayState.PLAYABLE,
                                AutoPlayState.AUTO_PLAY,
                                    -> config.advance()

                                AutoPlayState.DONE ->
                                    onTextTapped()
                            }
                        } ?: onTextTapped()

                        3 -> {
                            isTextHidden.value = !initiallyHidden
                            // With sound on and verbalization not skipped, closeAfterDelay(1000L)
                            // runs unless audio is Running, in which case the bubble goes STALE at
                            // once.
                            if (isSoundEnable.value && !skipVerbalization) {
                                if (volumeState.value !is Running) {
                                    closeAfterDelay(1000L)
                                } else {
                                    bubbleState.value = BubbleState.STALE
                                }
                            } else {
                                bubbleState.value = BubbleState.STALE
                            }
                            // Restarts the auto-play timer unless auto-play is DONE. The cast
                            // throws ClassCastException if the evaluator is not an AutoPlayTimer.
                            speechEvaluator?.let { config ->
                                if (config.state.value != AutoPlayState.DONE) {
                                    (config as AutoPlayTimer).timer.start()
                                }
                            }
                        }

                        7 -> stopCurrentRecording()

                        else -> onAudioEnded()
                    }
                    Unit
                }
            }
        }
}
