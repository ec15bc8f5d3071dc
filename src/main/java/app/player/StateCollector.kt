package app.player

import app.audio2.Recording
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class StateCollector(private val owner: SpeakingDialogueViewModel) : FlowCollector<RecordState> {

    override suspend fun emit(value: RecordState) {
        handleState(value)
    }

    suspend fun handleState(state: RecordState) {
        // Only StartRecordState matters; after 5000 ms visible is toggled, provided recordingState
        // is still LEFT.
        if (state !is StartRecordState) return
        delay(5000L)
        if (owner.recordingState.value == Recording.LEFT)
            owner.pronunciationState.value = StartRecordState(!(state.visible))
    }

}
