package diagnostics

/**
 * Checks that report one summary: LanguagesCheck and CharacterCheck.
 */
sealed class SummaryCheck : DiagnosticCheck()
