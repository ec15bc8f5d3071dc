package diagnostics

/**
 * Checks the list of available languages; a single object.
 */
object LanguagesCheck : SummaryCheck()
