package image.sylerel

/**
 * Requests a change of the personal state by emitting OnAddToPersonalRequired;
 * the event's success action toggles the state.
 */
class ElvaZoTheoryToggleAction(
    private val state: ElvaZoTheoryState,
) {
    operator fun invoke() {
        // Read before emitting, so the event carries the state before the toggle.
        val isCurrentlyPersonal = state.isPersonalState.value
        state.scope.tryEmit(
            OnAddToPersonalRequired(
                state.frame,
                isCurrentlyPersonal,
                ::togglePersonal
            )
        )
    }

    private fun togglePersonal() {
        val current = state.isPersonalState.value
        state.isPersonalState.value = !current
        // Mirrors the new value onto the frame.
        state.frame.isPersonal = state.isPersonalState.value
    }
}
