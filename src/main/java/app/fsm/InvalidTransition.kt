package app.fsm

/**
 * Records the state and the event that produced no transition.
 */
data class InvalidTransition<out S : Any, out E : Any?>(
    override val fromState: S,
    val event: E
) : StateResult<S>()
