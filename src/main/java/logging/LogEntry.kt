/*
 * Sealed root of all log entries; each subclass supplies its display text.
 */
package logging

sealed class LogEntry {
    abstract fun text(): String
}
