/*
 * Watches the dialogue's feedback state, drops repeated values, and hands each new value to
 * RecordingStateCollector. That collector pulses the icon whenever the state turns to RIGHT.
 * observe suspends until its coroutine is cancelled.
 */
package app.dialogue.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

internal class ObserveDialogueStateJob(
    private val viewModel: DialogueViewModel,
    private val pulseAnimatable: Animatable<Float, AnimationVector1D>
) {
    suspend fun observe(
        coroutineScope: CoroutineScope
    ){
        snapshotFlow { viewModel.feedback.value }.distinctUntilChanged().collect(RecordingStateCollector(pulseAnimatable))
    }
}
