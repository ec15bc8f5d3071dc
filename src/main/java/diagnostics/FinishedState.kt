/*
 * Final diagnostic state, holding the log lines with separators as empty strings.
 */
package diagnostics

data class FinishedState(val logs: List<String>) :
    DiagnosticState()
