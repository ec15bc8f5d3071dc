/*
 * Holds the languages for the "arcade" check, which extends DiagnosticCheck directly.
 */
package diagnostics

data class ArcadeCheck(val languages: List<String>) :
    DiagnosticCheck()
