/*
 * Result of an accepted event, recording source, target and side effect; its reported state value
 * is the source state.
 */
package app.fsm

data class ValidTransition<out S : Any, out E : Any?, out SS : S>(
    val fromState: S,
    val event: E,
    val toState: SS,
    val sideEffect: SideEffect<E>?
) : StateResult() {
    override fun getStateValue(): Any? = fromState
}
