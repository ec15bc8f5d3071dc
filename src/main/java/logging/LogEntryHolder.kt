package logging

import androidx.compose.runtime.mutableStateListOf

/** The log lines of a diagnostics run, in the order they were added; the screen redraws as they grow. */
class LogEntryHolder {
    val entries = mutableStateListOf<LogEntry>()
}
