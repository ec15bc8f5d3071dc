package diagnostics

/**
 * Checks of downloaded content; ScenesContentCheck is the only subtype.
 */
sealed class ContentCheck : DiagnosticCheck()
