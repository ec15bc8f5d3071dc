/*
 * Applies a long-text handler to the practice screen. The default handler reopens the hologram and
 * marks the long task collapsed. An expanded long text closes the hologram and stores its view
 * model in completionState, which ActionLambda's COMPLETION_STATE mode reads back.
 */
package app.practice.state

import app.longtext.BaseHandler
import app.longtext.DefaultHandler
import app.longtext.ExpandLongText
import hologram.HologramState

internal class ScreenStateCoroutine(
    private val owner: PracticeScreenViewModel,
) {
    fun run(handler: BaseHandler) {
        when (handler) {
            // Matched by equality with the shared instance rather than by type; any other handler
            // that is not ExpandLongText changes nothing.
            DefaultHandler.instance -> {
                owner.hologramViewModel.state.value = HologramState.OPENED
                owner.completionState.value = CollapsedLongTask
            }
            is ExpandLongText -> {
                val longTextViewModel = handler.viewModel
                owner.hologramViewModel.state.value = HologramState.CLOSED
                owner.completionState.value = ExpandedLongTask(longTextViewModel)
            }
        }
    }

}
