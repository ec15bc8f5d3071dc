package app.replay

import app.analytics3.SoundState
import app.speech.SpeakingState
import app.speech.SpeechState

/**
 * Folds the latest (TTS state, sound state) pair into the controller's speech status: either
 * output playing is Started; once both are at rest a Started status goes back to Idle.
 */
class SpeechStatusUpdateLambda(private val controller: SpeechController) {

    operator fun invoke(states: Pair<SpeechState, SoundState>) {
        val (ttsState, soundState) = states
        val playing = ttsState == SpeakingState.instance || soundState != SoundState.initial
        val status = controller.speechStatusState
        if (playing) {
            status.value = SpeechStatus.Started
        } else if (status.value == SpeechStatus.Started) {
            status.value = SpeechStatus.Idle
        }
    }
}
