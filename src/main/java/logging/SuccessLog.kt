/*
 * Success log entry whose text defaults to OK when none is given.
 */
package logging

data class SuccessLog(
    private val logText: String = "OK"
) : LogEntry() {
    override fun text() : String = logText
}
