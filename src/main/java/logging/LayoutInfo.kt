package logging

/** Whatever holds the logs a scrolling log list shows; [TrimLogsCoroutine] reads their count. */
interface LayoutInfo {
    val logs: List<LogEntry>
}
