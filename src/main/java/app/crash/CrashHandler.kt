/*
 * Chains an uncaught-exception handler. It walks the throwable and its causes, and only when
 * AnrUtils flags one of their stack frames does it analyze the error and submit an AnrReport of
 * type CrashReport. After that it passes the error to the previous handler, if there is one.
 */
package app.crash

import report.AnrReport
import report.ReportType
import app.quiz.ui.AnrUtils
import utils.AppUtils

class CrashHandler(
    val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, error: Throwable) {
        var isAnr = false
        // Scorre la catena delle cause finché un frame dello stack viene riconosciuto da AnrUtils
        var previous: Throwable? = null
        var current: Throwable? = error
        // The walk ends when the cause is null or a throwable names itself as its cause.
        while (current != null && current !== previous) {
            for (element in current.stackTrace) {
                if (AnrUtils.isRelevantFrame(element)) {
                    isAnr = true
                    break
                }
            }
            if (isAnr) break
            previous = current
            current = current.cause
        }

        if (isAnr) {
            AppUtils.analyzeException(error)
            AnrReport(error, ReportType.CrashReport).submit()
        }

        // This is reached whether or not a report was sent.
        defaultHandler?.uncaughtException(thread, error)
    }
    companion object {
        @JvmField
        var instance: CrashHandler? = null
        @JvmField
        val className: String? = CrashHandler::class.java.canonicalName
    }
}
