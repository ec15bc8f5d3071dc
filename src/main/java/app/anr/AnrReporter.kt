/*
 * Reads saved ANR report files, keeps the valid ones, sorts them, and posts up to five as one JSON
 * array under "anr_reports". The ReportCallback (type 0) gets exactly the reports that were
 * posted, so on success only those files are deleted. The method returns early while shielded or
 * when AppUtils reports the app disabled. Failures go to CrashReporter.
 */
package app.anr

import collections.CollectionOps
import app.crash2.CrashReporter
import app.quiz.ui.AnrUtils
import org.json.JSONArray
import report.AnrReport
import runtime.SortComparator
import utils.AppUtils
import utils.FileFilter
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

object AnrReporter {
    @JvmField
    val sending: AtomicBoolean = AtomicBoolean(false)

    @JvmStatic
    fun sendAnrReports() {
        if (CrashReporter.isShielded(AnrReporter::class.java)) {
            return
        }
        try {
            if (AppUtils.isDisabled()) {
                return
            }
            val dir: File? = AnrUtils.getReportDir()
            // A missing directory and a null from listFiles both give an empty array, so the code
            // below runs with zero reports and posts an empty JSON array.
            val files: Array<File> = if (dir == null) {
                arrayOf()
            } else {
                dir.listFiles(FileFilter(3)) ?: arrayOf()
            }
            val allReports = ArrayList<AnrReport>(files.size)
            for (file in files) {
                val report = AnrReport(file)
                allReports.add(report)
            }
            val filtered = ArrayList<AnrReport>()
            for (report in allReports) {
                if (report.isValid()) {
                    filtered.add(report)
                }
            }
            val validReports = CollectionOps.sortedWith(filtered, SortComparator(4))
            val json = JSONArray()
            // At most five reports are sent per batch
            val limit = min(validReports.size, 5)
            // sentReports matches the JSON array entry for entry. With 8 valid reports, sorted
            // indices 0 to 4 are posted, and the other 3 stay on disk for a later call.
            val sentReports = ArrayList<AnrReport>(limit)
            var i = 0
            while (i < limit) {
                json.put(validReports[i])
                sentReports.add(validReports[i])
                i++
            }
            AnrUtils.postReports("anr_reports", json, ReportCallback(0, sentReports))
        } catch (t: Throwable) {
            CrashReporter.reportCrash(AnrReporter::class.java, t)
        }
    }
}
