package diagnostics

import com.google.android.gms.internal.measurement.j3_2
import com.prinolix.ed.settings.ui.developer.diagnostics.DiagnosticsScreenViewModel

suspend fun loadLanguagesCoroutine(diagnosticsScreenContent: DiagnosticsScreenViewModel) {
  // The cast throws unless the provider is a j3_2.
  val languages = (diagnosticsScreenContent.languageProvider as j3_2).f()

  diagnosticsScreenContent.languagesRepository.setLanguages(languages)
}
