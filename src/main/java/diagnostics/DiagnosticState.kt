package diagnostics

/**
 * State of the diagnostics screen: Idle, a running DiagnosticCheck, or a FinishedState with logs.
 */
sealed class DiagnosticState
