/*
 * Checks scenes one language at a time, logging a separator and a heading for each language, then
 * every loader result before moving on.
 */
package diagnostics

import com.prinolix.ed.settings.ui.developer.diagnostics.DiagnosticsScreenViewModel
import app.scene.loader.SceneListLoader
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import logging.LogMessage
import logging.LogSeparator

suspend fun runContentCheckCoroutine(contentCheck: ContentCheck, diagnosticsScreenContent: DiagnosticsScreenViewModel) {
  // The cast throws for any ContentCheck that is not a ScenesContentCheck.
  val languages = (contentCheck as ScenesContentCheck).languages.iterator()
  while (languages.hasNext()) {
    val language = languages.next()
    diagnosticsScreenContent.logEntries.entries.add(LogSeparator)
    diagnosticsScreenContent.logEntries.entries.add(LogMessage("Checking ${contentCheck.label} for language: $language"))
    // collect() suspends until the loader's flow ends, so no two languages are checked at the same
    // time.
    channelFlow<Pair<Int, Any>> { SceneListLoader(language, diagnosticsScreenContent.deviceInfoProvider).load(this) }
        .onEach { result -> diagnosticsScreenContent.logSceneResult(language, result) }
        .collect()
  }
}
