/*
 * For kind 0, marks a click pending and emits a ButtonClickEvent that carries the state; any other
 * kind returns the current selected offset.
 */
package button

import events.ButtonClickEvent

internal class StateLambda(
    private val state: ButtonState,
    private val kind: Int,
): Function0<Any?> {
    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                state.setClickPending(true)
                val event = ButtonClickEvent(state)
                // tryEmit does not suspend, so this runs from a plain callback.
                state.subject.tryEmit(event)
                return Unit
            }
            else -> return state.getSelectedState().value
        }
    }
}
