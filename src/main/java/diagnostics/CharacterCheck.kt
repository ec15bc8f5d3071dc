package diagnostics

/**
 * Checks the characters for the given languages.
 */
data class CharacterCheck(val languages: List<String>) : SummaryCheck()
