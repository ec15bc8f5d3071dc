package flows

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The event subject a game frame's items share: clicks and selections are sent into it with
 * tryEmit and the frame's view model collects them.
 */
typealias SharedFlowHolder = MutableSharedFlow<Any>
