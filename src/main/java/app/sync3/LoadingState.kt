package app.sync3

/**
 * State of the loading queue: idle, a step in progress, or a failed step waiting for retry.
 */
sealed class LoadingState

/**
 * Nothing is queued.
 */
object IdleState : LoadingState()

/**
 * Names the loading screen uses for the same states: SyncIdle is the idle state and SyncFinished
 * the failed step that waits for retry.
 */
typealias SyncState = LoadingState
typealias SyncIdle = IdleState
typealias SyncFinished = LoadingError
