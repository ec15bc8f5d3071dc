/*
 * Immutable bundle of an optional initial state, a map keyed by value validators, and transition
 * listeners.
 */
package app.fsm

data class Graph<out S : Any, E : Any>(
    val initialState: S?,
    val stateDefinitions: Map<ValueValidator<*>, Any?>,
    val onTransitionListeners: List<TransitionListener<S, E>>
)
