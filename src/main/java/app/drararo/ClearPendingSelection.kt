/*
 * Clears the view model's selection once the speech engine finishes its update.
 */
package app.drararo

import app.ui.actions.SpeechEngine

class ClearPendingSelection(
    private val viewModel: SelbeFenViewModel,
    private val updater: SpeechEngine,
) {
    suspend fun clearPendingSelection() {
        val currentPendingId = viewModel.selectedId.value
        // -1 means nothing is selected, so nothing to await.
        if (currentPendingId == -1) return
        updater.awaitUpdate(currentPendingId)
        viewModel.selectedId.value = -1
    }
}
