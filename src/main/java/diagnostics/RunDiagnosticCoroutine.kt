package diagnostics

import androidx.lifecycle.viewModelScope
import com.prinolix.ed.settings.ui.developer.diagnostics.DiagnosticsScreenViewModel
import kotlinx.coroutines.launch
import logging.LogEntry
import logging.LogMessage
import logging.LogSeparator

suspend fun DiagnosticCheck.runDiagnosticCoroutine(diagnosticsScreenContent: DiagnosticsScreenViewModel) {
  if (this is SummaryCheck) {
      DiagnosticsScreenViewModel.runDiagnostic(diagnosticsScreenContent, this)
  } else if (this is LanguageCheck) {
      with(DiagnosticsScreenViewModel) { diagnosticsScreenContent.runLanguageDiagnostics(this@runDiagnosticCoroutine) }
  } else if (this is ContentCheck) {
      val checkName = this.label
      var logMessage = "Start diagnostic for $checkName for languages: "

      // A ContentCheck of any other subtype makes this cast throw.
      val languages = (this as ScenesContentCheck).languages
      logMessage += languages

      diagnosticsScreenContent.logEntries.entries.add(LogMessage(logMessage))

      // The content check runs in its own coroutine and is awaited here
      diagnosticsScreenContent.viewModelScope.launch(diagnosticsScreenContent.diagnosticsJob) {
          runContentCheckCoroutine(this@runDiagnosticCoroutine, diagnosticsScreenContent)
      }.join()
  } else if (this is ArcadeCheck) {
      DiagnosticsScreenViewModel.runAllDiagnostics(diagnosticsScreenContent, this)
  }

  // The snapshot holds the entries added so far, including lines the launched content check
  // logged before it finished.
  val finishedLogs = diagnosticsScreenContent.logEntries.entries.toList().map {
    when (it) {
      is LogEntry -> it.text()
      is LogSeparator -> ""
    }
  }
  // Setting this state happens after every branch, including the content branch, which returns
  // here after waiting for its launched check.
  diagnosticsScreenContent.statusState.value = FinishedState(finishedLogs)
}
