/*
 * Carries the languages for the "localisations" check.
 */
package diagnostics

data class LocalisationsCheck(override val languages: List<String>) :
    LanguageCheck()
