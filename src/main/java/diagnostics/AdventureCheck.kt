/*
 * Carries the languages for the check whose label reads "adventure".
 */
package diagnostics

data class AdventureCheck(override val languages: List<String>) :
    LanguageCheck()
