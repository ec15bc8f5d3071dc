/*
 * Carries the languages for the "statuses" check.
 */
package diagnostics

data class StatusesCheck(override val languages: List<String>) :
    LanguageCheck()
