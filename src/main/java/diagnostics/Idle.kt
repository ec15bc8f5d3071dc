package diagnostics

/**
 * No check running and none finished; the next press starts the selected check.
 */
object Idle : DiagnosticState()
