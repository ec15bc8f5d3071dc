/*
 * When selectedIndex is not -1, passes it to m, then sets it back to -1.
 */
package app.voice

import app.ui.actions.g0_2

suspend fun resetSelection(viewModel: SpeechViewModel, speechEngine: g0_2) {
    val index = viewModel.selectedIndex.value.takeIf { it != -1 } ?: return
    speechEngine.m(index)
    viewModel.selectedIndex.value = -1
}
