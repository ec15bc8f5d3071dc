package logging

/** A blank line between the logs of two diagnostics. */
data object LogSeparator : LogEntry() {
    override fun text(): String = ""
}
