/*
 * Maps each check kind to the label used in log lines; the when has no else, so a new subtype
 * needs its own branch.
 */
package diagnostics

sealed class DiagnosticCheck : DiagnosticState() {
  val label: String
    get() =
        when (this) {
          LanguagesCheck -> "languages"
          is CharacterCheck -> "characters"
          is ArcadeCheck -> "arcade"
          is StatusesCheck -> "statuses"
          is LocalisationsCheck -> "localisations"
          is AdventureCheck -> "adventure"
          is ScenesContentCheck -> "scenes content"
        }
}
