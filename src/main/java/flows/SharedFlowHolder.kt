package flows

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The event channel a game frame hands to its items (answer inputs, word hints, option lists,
 * letters); the frame's view model creates it as MutableSharedFlow<Any> and collects it, the items
 * emit their events into it.
 */
typealias SharedFlowHolder = MutableSharedFlow<Any>
