/*
 * On a StartRecordState, waits five seconds. If recording is still at LEFT, it replaces that state
 * with one whose visible flag is flipped. Other states are ignored.
 */
package app.player

import app.audio2.ModeLeft
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val owner: SpeakingDialogueViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        handleState(value as RecordState)
    }

    suspend fun handleState(state: RecordState) {
        if (state !is StartRecordState) return
        delay(5000L)
        // The check comes after the delay, so a recording change during the wait leaves the state
        // alone.
        if (owner.recordingState.value == ModeLeft.LEFT)
            owner.pronunciationState.value = StartRecordState(!(state.visible))
    }

}
