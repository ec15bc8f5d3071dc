/*
 * Result for an event the current state cannot handle; its state value is the unchanged starting
 * state.
 */
package app.fsm

data class InvalidTransition<out S : Any, out E : Any?>(
    val fromState: S,
    val event: E
) : StateResult() {
    override fun getStateValue(): Any? = fromState
}
