package app.player

import app.media.player.PausedState
import app.media.player.PlayingState

class ActionCallback(
    private val owner: SpeakingDialogueViewModel,
    private val kind: Int,
) : Function0<Any?> {

    /**
     * Kinds 4 to 6 read a state value so snapshotFlow can track it; every other kind runs an
     * action and returns Unit.
     */
    override fun invoke(): Any =
        when (kind) {
            4 -> owner.tutorialEnabled.value
            5 -> owner.pronunciationState.value
            6 -> owner.recordingState.value
            else -> {
                with(owner) {
                    when (kind) {
                        0 -> {
                            toggleLanguage()
                            // After the toggle, the speech service is rebuilt only when not
                            // flipped.
                            if (!isFlipped.value) speechServiceFactory()
                        }

                        // Replays the frame audio only while paused and not closing, and only with
                        // no auto-play or finished auto-play.
                        1 -> if (
                            playerState.value is PausedState &&
                            bubbleState.value != BubbleState.CLOSING &&
                            speechConfig.let { config -> config == null || config.state.value == AutoPlayState.DONE }
                        ) {
                            playBackgroundMusic(
                                frame.audioDataFilePath,
                                null,
                                null,
                            )
                        }

                        // A tap advances auto-play until DONE; after that, or with no
                        // speechConfig, it counts as a text tap.
                        2 -> speechConfig?.let { config ->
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
                            if (tutorialEnabled.value && !skipPronunciation) {
                                if (playerState.value !is PlayingState) {
                                    closeAfterDelay(1000L)
                                } else {
                                    bubbleState.value = BubbleState.STALE
                                }
                            } else {
                                bubbleState.value = BubbleState.STALE
                            }
                            // Restarts the timer unless auto-play is already DONE.
                            speechConfig?.let { config ->
                                if (config.state.value != AutoPlayState.DONE) {
                                    config.timer.start()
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
