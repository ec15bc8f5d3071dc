/*
 * Works only while enabled is true: each reported owner goes into a weakly keyed set that
 * isShielded queries, and the throwable is analyzed and saved as a report only when auto-logging
 * is on.
 */
package app.crash2

import report.AnrReport
import report.ReportType
import sdk.SdkCore
import sdk.UserSettings
import utils.AppUtils
import java.util.Collections
import java.util.WeakHashMap

/*
 * Remembers objects whose code has thrown and optionally reports the throwable.
 */
object CrashReporter {

    var enabled = false

    /**
     * WeakHashMap keys let an owner drop out of the set once it is garbage-collected.
     */
    val shieldedObjects =
        Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    fun reportCrash(owner: Any, throwable: Throwable?) {
        if (!enabled) {
            return
        }
        shieldedObjects.add(owner)
        // ensures the SDK object is initialized
        val sdk = SdkCore
        if (UserSettings.isAutoLogEnabled()) {
            AppUtils.analyzeException(throwable)
            val report = AnrReport(
                throwable,
                ReportType.CrashShield
            )

            report.save()
        }
    }

    fun isShielded(owner: Any) = shieldedObjects.contains(owner)
}
