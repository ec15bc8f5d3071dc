/*
 * Reads every language from the repository behind the diagnostics holder, keeps only their ids in
 * the repository's order, and hands that list to the log sink.
 */
package diagnostics

import app.database.languages.LanguageRepository
import com.prinolix.ed.settings.ui.developer.diagnostics.DiagnosticsScreenViewModel

suspend fun loadLanguagesCoroutine(diagnosticsScreenContent: DiagnosticsScreenViewModel) {
  // The cast throws unless the holder holds the LanguageRepository.
  val languages = (diagnosticsScreenContent.diagnosticsRepository.delegate as LanguageRepository).getLanguages().map { it.languageId }

  diagnosticsScreenContent.logSink.setLanguages(languages)
}
