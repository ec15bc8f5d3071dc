/*
 * Log entry whose text() returns exactly the text it was built with.
 */
package logging

data class ErrorLog(
    private val logText: String
) : LogEntry() {
    override fun text() : String = logText
}
