package app.billing

/**
 * No purchase is running.
 */
data object IdleState : ProgressState
