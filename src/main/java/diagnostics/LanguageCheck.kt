package diagnostics

/**
 * Checks that run once per language (statuses, localisations, adventure).
 */
sealed class LanguageCheck : DiagnosticCheck() {
  abstract val languages: List<String>
}
