/*
 * Checks the ActivityManager for processes flagged as not responding. When one matches this app's
 * uid and AnrUtils judges the main thread blocked, it saves an AnrReport holding the main thread's
 * stack as a JSON array of frame strings. lastStackTrace carries state between calls, so the same
 * stack found again is not saved twice. The check is skipped while CrashReporter shields this
 * class, and any throwable is passed to CrashReporter.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.crash2.CrashReporter
import app.quiz.ui.AnrUtils
import org.json.JSONArray
import report.AnrReport
import app.shared.ui.LruCache
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrMonitor {
    @JvmField
    val uid = Process.myUid()

    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmStatic
    fun checkForAnr(activityManager: ActivityManager) {
        if (CrashReporter.isShielded(AnrMonitor::class.java)) {
            return
        }
        try {
            // processesInErrorState returns null when no process is in an error state, hence the
            // null check before looping.
            val errorList = activityManager.processesInErrorState
            if (errorList != null) {
                for (err in errorList) {
                    // Entries from other processes are ignored, as are crash entries for this uid;
                    // only NOT_RESPONDING entries for this uid are handled.
                    if (err.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && err.uid == uid) {
                        val mainThread = Looper.getMainLooper().thread
                        val array = mainThread.stackTrace
                        val json = JSONArray()
                        for (element in array) {
                            json.put(element.toString())
                        }
                        val stackTrace = json.toString()
                        // Only report a stack trace that differs from the last one reported
                        if (stackTrace != lastStackTrace && AnrUtils.isMainThreadBlocked(mainThread)) {
                            lastStackTrace = stackTrace
                            AnrReport(err.shortMsg, stackTrace).save()
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            CrashReporter.reportCrash(AnrMonitor::class.java, t)
        }
    }

    /**
     * Only the single last trace is remembered, so stacks A, B, A in turn are each saved.
     */
    @JvmField
    var lastStackTrace: String = ""

    @JvmField
    val cache = LruCache(15)
}
