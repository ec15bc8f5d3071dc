/*
 * Handles the server reply to a report upload. It deletes the local file of each sent report, but
 * only when the result has no error, has a JSON body, and "success" is true. Type 0 does this
 * under the AnrReporter crash shield and forwards other throwables to CrashReporter. Any other
 * type does the same deletion with no shield check.
 */
package app.anr

import api.ApiResult
import api.ResponseCallback
import app.crash2.CrashReporter
import app.quiz.ui.AnrUtils
import org.json.JSONException
import report.AnrReport

class ReportCallback(@JvmField val type: Int, @JvmField val validReports: List<AnrReport>) : ResponseCallback {

    override fun onResponse(apiResult: ApiResult) {
        val json = apiResult.json
        val apiError = apiResult.error
        when (this.type) {
            0 -> {
                if (!CrashReporter.isShielded(AnrReporter::class.java)) {
                    try {
                        // The && chain stops before getBoolean when json is null. A missing or
                        // non-boolean "success" throws JSONException, which is swallowed, so the
                        // files are kept.
                        if ((apiError == null) &&
                            (json != null) && (json.getBoolean("success"))) {
                            for (report in this.validReports) {
                                AnrUtils.deleteReportFile(report.file)
                            }
                        }
                    } catch (ignored: JSONException) {
                    } catch (t: Throwable) {
                        CrashReporter.reportCrash(AnrReporter::class.java, t)
                    }
                }
            }
            else -> try {
                if ((apiError == null) &&
                    (json != null) && json.getBoolean("success")) {
                    for (report in this.validReports) {
                        AnrUtils.deleteReportFile(report.file)
                    }
                }
            } catch (ignored: JSONException) {
            }
        }
    }
}
