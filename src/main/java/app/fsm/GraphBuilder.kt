/*
 * Collects state handlers keyed by value validators, plus transition listeners, into one shared
 * StateDefinitions object. It also offers extension helpers that build TransitionTo values.
 */
package app.fsm

class GraphBuilder<S : Any, E : Any> {
    val graph = StateDefinitions()

    // Transition that keeps the current state and has no side effect.
    fun <SS : S> SS.transitionTo() = createTransition(this, null)

    /**
     * The receiver is not used; the result targets the state argument with the given side effect.
     */
    fun <SS : S> SS.createTransition(
        state: S,
        sideEffect: SideEffect<E>?
    ): TransitionTo<S, E> {
        return TransitionTo(state, sideEffect)
    }

    fun defineState(validator: ValueValidator<*>, stateDefinition: (Any, Any) -> Any?) {
        graph.handlers[validator] = { state: Any, event: Any -> stateDefinition(state, event) }
    }

    fun addTransitionListener(onTransition: TransitionListener<S, E>) {
        graph.transitionList.add { it: StateResult -> onTransition(it) }
    }
}
