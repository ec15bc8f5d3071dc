/*
 * Pairs a target state with an optional side effect for that transition.
 */
package app.fsm

data class TransitionTo<State : Any, Event : Any?>(
    val toState: State,
    val sideEffect: SideEffect<Event>?
)
