/*
 * Turns one pronunciation outcome into a change of view-model state, choosing a handler by the
 * outcome's type and running it once.
 */
package app.player

import app.audio2.ModeLeft
import app.audio2.ModeRight
import app.audio2.Recording
import app.recording.Evaluating
import app.recording.PronunciationOutcome
import app.recording.PronunciationSuccess
import app.recording.RecordingState
import app.recording.PronunciationError
import kotlinx.coroutines.launch

class EventHandlerCoroutine(
    private val owner: SpeakingDialogueViewModel,
    private val event: PronunciationOutcome,
) {

    suspend fun run() {
        val handler: () -> Unit
        owner.apply {
            // A live recording sets Recording with its volume, Evaluating sets LEFT, and either
            // error type sets RIGHT. A success first sets SaveRecordState unless the state is
            // already CompletedState. It then launches ResultSequence with the result in scope,
            // and completes the speaking tutorial if it was not done. Any other outcome does
            // nothing.
            when (val s = event) {
                is RecordingState ->
                    handler = { recordingState.value = Recording(s.speakingVolume) }

                is Evaluating ->
                    handler = { recordingState.value = ModeLeft.LEFT }

                is PronunciationError, is app.recording.Error ->
                    handler = {
                        recordingState.value = ModeRight.RIGHT
                    }

                is PronunciationSuccess ->
                    handler = {
                        if (pronunciationState.value != CompletedState.instance)
                            pronunciationState.value = SaveRecordState.instance
                        scope.launch { ResultSequence(owner, s.result) }
                        if (!isTutorialDone) onSpeakingTutorialCompleted()
                    }

                else -> handler = {}
            }
            handler()
        }
    }

}
