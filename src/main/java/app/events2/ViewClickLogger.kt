/*
 * Wraps a view's click listener so each click first runs the listener the view already had, then
 * builds a JSON record of the clicked view and its screen and hands it to a background executor.
 * The root and clicked views are held only weakly, so logging stops once either is
 * garbage-collected. Each entry point checks CrashReporter.isShielded first and passes caught
 * throwables to CrashReporter.reportCrash, so logging failures are reported instead of being
 * thrown out of onClick.
 */
package app.events2

import android.view.View
import app.crash2.CrashReporter
import app.sdk.ClickFilter
import app.sdk.SdkContext
import app.viewtree.ViewTree
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.Locale
import org.json.JSONObject

class ViewClickLogger(
    view: View,
    rootView: View,
    name: String
) : View.OnClickListener {
    companion object {
        val sentViews = HashSet<String>()
    }

    /**
     * Read once at construction, so a listener set on the view after this logger is built is not
     * forwarded.
     */
    val existingListener: View.OnClickListener? = ViewTree.existingClickListener(view)
    val rootViewRef: WeakReference<View> = WeakReference(rootView)
    val hostViewRef: WeakReference<View> = WeakReference(view)
    /**
     * Lowercasing runs before the replace, so "MainActivity" becomes "mainactivity" and then
     * "main".
     */
    val screenName = name.lowercase(Locale.getDefault()).replace("activity", "")

    fun logViewClick() {
        if (CrashReporter.isShielded(this)) return
        try {
            val rootView = rootViewRef.get()
            val hostView = hostViewRef.get()
            if (rootView == null || hostView == null) return
            try {
                val viewKey = ViewDescriber.pathOf(hostView)
                // A view that yields no text produces no record.
                val viewText = ViewTexts.textOf(hostView, viewKey) ?: return
                val handled = ClickFilter.shouldSkip(
                    viewText,
                    viewKey
                )
                if (handled) return
                val data = JSONObject()
                val viewInfo = ViewDescriber.describe(rootView, hostView)
                data.put("view", viewInfo)
                data.put("screenname", screenName)
                // Checked again after the record is built, so a shield raised in the meantime
                // still stops the send.
                if (CrashReporter.isShielded(this)) return

                try {
                    val runnable = BuildSceneFramesContinuation(data, viewKey, this, viewText)
                    try {
                        val executor = SdkContext.executor()
                        // If the executor cannot be obtained or rejects the task, the record is
                        // dropped without a report.
                        executor.execute(runnable)
                    } catch (ignored: Exception) {
                    }
                } catch (t: Throwable) {
                    CrashReporter.reportCrash(this, t)
                }
            } catch (ignored: Exception) {
            }
        } catch (t: Throwable) {
            CrashReporter.reportCrash(this, t)
        }
    }

    override fun onClick(view: View) {
        if (CrashReporter.isShielded(this)) return
        try {
            // The original listener runs before logging, and if it throws, this click is not
            // logged and the throwable is reported.
            existingListener?.onClick(view)
            logViewClick()
        } catch (t: Throwable) {
            CrashReporter.reportCrash(this, t)
        }
    }

}
