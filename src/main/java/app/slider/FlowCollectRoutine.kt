/*
 * Mirrors an interaction source into a snapshot list of the presses and drags now in progress.
 * Each start is added, and its matching release, stop or cancel removes that original start
 * object.
 */
package app.slider

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList

class FlowCollectRoutine(
    private val interactionSource: MutableInteractionSource,
    private val interactions: SnapshotStateList<Interaction>
) {
    suspend fun run() {
        // Collecting suspends until the calling coroutine is cancelled. Interaction types not
        // listed here, such as hover or focus, leave the list unchanged.
        interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> interactions.add(interaction)
                is PressInteraction.Release -> interactions.remove(interaction.press)
                is PressInteraction.Cancel -> interactions.remove(interaction.press)
                is DragInteraction.Start -> interactions.add(interaction)
                is DragInteraction.Stop -> interactions.remove(interaction.start)
                is DragInteraction.Cancel -> interactions.remove(interaction.start)
            }
        }
    }
}
