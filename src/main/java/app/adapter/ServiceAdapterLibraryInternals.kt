/*
 * One class whose kind, set at construction, and a single target field decide which job an
 * instance does. Kind 13 keeps an EAN-13 writer in target for UPC-A encoding, and kind 5 keeps a
 * swipe-dismiss behavior that it tunes when built and later uses to slide views away. Other
 * instances keep a breadcrumb handler, a task forwarder or a log sink in the same field. Most
 * methods cast target to the type their job needs, so each one only works on an instance whose
 * target holds that type.
 */
package app.adapter

// The library pieces of ServiceAdapter, moved here unchanged and kept out of the build: R8 had
// merged into one class a zxing UPC-A writer (kind 13), a material SwipeDismissBehavior
// accessibility command (kind 5), the Firebase ComponentDiscoveryService holder (kind 7), the
// Crashlytics analytics-event breadcrumb receiver, a measurement logger and Play services Tasks
// continuations (kind 9). None of the app's code reaches them; ServiceAdapter keeps the app's kinds.

import accessibility.ViewCommand
import analytics.AnalyticsEventSink
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.view.ViewCompat
import barcode.BarcodeWriter
import breadcrumbs.BreadcrumbRegistry
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.components.ComponentDiscoveryService
import com.google.zxing.BarcodeFormat
import com.google.zxing.common.BitMatrix
import crashlytics.BreadcrumbEvent
import crashlytics.CoreBreadcrumbHandler
import app.ui3.ComposeSizeHelper
import linear.ServiceUtil
import network.ResponseListener
import org.json.JSONException
import org.json.JSONObject
import tasks.CompletionSink
import tasks.ResultHandler
import tasks.SuccessMapper
import tasks.TaskForwarder
import tasks.TaskResult

class ServiceAdapterLibraryInternals : LogListener, ViewCommand, AnalyticsEventSink, BreadcrumbRegistry, ResultHandler, SuccessMapper, BarcodeWriter, ResponseListener {
    constructor(kind: Int) {
        this.kind = kind
        // Kind 13 encodes UPC-A by delegating to an EAN-13 writer.
        if (kind == 13) {
            this.target = ServiceUtil(0)
        }
    }

    constructor() : this(ComponentDiscoveryService::class.java, 7)

    constructor(behavior: SwipeDismissBehavior<*>) {
        this.kind = 5
        this.target = behavior
        // Both fractions are clamped into 0..1 before they are set, so fading starts at a tenth of
        // the swipe and ends at six tenths; swipe direction 0 allows start-to-end swipes only.
        behavior.alphaStartSwipeDistance = minOf(maxOf(0.0f, 0.1f), 1.0f)
        behavior.alphaEndSwipeDistance = minOf(maxOf(0.0f, 0.6f), 1.0f)
        behavior.swipeDirection = 0
    }

    /**
     * The task's outcome goes on through notifyResult; the return value is always null.
     */
    override fun handleResult(task: TaskResult): Any? {
        notifyResult(task)
        return null
    }

    /**
     * Replaces whatever target held; the debug line is written only when debug level (3) logging
     * is on for this tag.
     */
    override fun registerBreadcrumbHandler(handler: CoreBreadcrumbHandler?) {
        this.target = handler
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    override fun dismissSwipe(view: View): Boolean {
        val behavior = this.target as SwipeDismissBehavior<*>

        var dismissed: Boolean
        // The behavior alone decides whether this view may be dismissed; when it may not, the view
        // is left untouched.
        dismissed = behavior.canSwipeDismissView(view)
        if (dismissed) {
            // Layout direction 1 is right-to-left.
            val isRtl = ViewCompat.getLayoutDirection(view) == 1
            val direction = behavior.swipeDirection
            // Slide towards the start edge for the matching direction/layout combination, else towards the end.
            val shouldMove = (direction == 0 && isRtl) || (direction == 1 && !isRtl)
            val width = view.width
            // For example, direction 0 in a right-to-left layout with width 200 shifts the view by
            // -200, then alpha 0 hides it.
            view.offsetLeftAndRight(if (shouldMove) -width else width)
            view.alpha = 0.0f
            return true
        } else {
            return false
        }
    }

    override fun encodeUpcA(content: String?, format: BarcodeFormat?, width: Int, height: Int, hints: Map<*, *>?): BitMatrix {

        // Any other format is rejected before the writer is used.
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        val writer = this.target as ServiceUtil
        val sb: StringBuilder = StringBuilder()
        // A UPC-A code is an EAN-13 code with a leading zero.
        sb.append("0")
        sb.append(content.toString())
        val string: String = sb.toString()
        // For example, content 12345678901 becomes 012345678901, which is encoded as EAN_13 with
        // the caller's size and hints.
        return writer.encode(string, BarcodeFormat.EAN_13, width, height, hints)
    }

    override fun forwardLog(appId: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (this.target as NetworkResponseHandler).handleResponse(appId, status, error, body, headers)
    }

    override fun recordAnalyticsEvent(bundle: Bundle, name: String?) {
        val handler = this.target as CoreBreadcrumbHandler?
        if (handler != null) {
            try {
                // The breadcrumb text is this fixed prefix followed by the event's JSON.
                val message = "\$A\$:" + buildEventJson(bundle, name)
                val core = handler.core
                // Milliseconds since the core's start time, not wall-clock time.
                val timestamp = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                val event = BreadcrumbEvent(controller, timestamp, message)
                // The event is queued on the controller's worker rather than written here.
                controller.worker.submit(event)
            } catch (e: JSONException) {
                // Only JSON failures are caught; the event is then dropped after a warning.
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }

    }

    /**
     * The value is ignored; the task is always already completed with true.
     */
    override fun mapToTrue(value: Any?): TaskResult {
        return ComposeSizeHelper.completedTask(true)
    }

    fun logEventParams(level: Int, message: String?, args: List<*>, monitored: Boolean, plain: Boolean) {
        val logger = ((this.target as EventParamSink).service as MeasurementService).logger
        MeasurementService.checkInitialized(logger)
        // Levels 2 and 5 choose among three channels: monitored wins, then not-plain. For example,
        // level 2 with monitored false and plain false goes to errorNotMonitored.
        val channel: LogChannel = when (level) {
            1 -> logger.debug
            2 -> if (monitored) logger.errorMonitored else if (!plain) logger.errorNotMonitored else logger.error
            4 -> logger.verbose
            5 -> if (monitored) logger.warnMonitored else if (!plain) logger.warnNotMonitored else logger.warn
            else -> logger.info
        }
        val size = args.size
        // One to three arguments are passed along; with none or more than three, only the message
        // is logged.
        when (size) {
            1 -> channel.logWithArg(args[0], message)
            2 -> channel.logWithTwoArgs(message, args[0], args[1])
            3 -> channel.logWithThreeArgs(message, args[0], args[1], args[2])
            else -> channel.log(message)
        }
    }

    fun notifyResult(task: TaskResult) {
        val kind = this.kind
        // Kind 9 drops every result without touching target.
        if (kind == 9) {
            return
        }
        val forwarder = this.target as TaskForwarder
        // A success completes the forwarder's sink with the task's result, and a failure completes
        // it with the task's exception.
        if (task.isSuccessful()) {
            (forwarder.completion as CompletionSink).setResult(task.getResult())
        } else {
            (forwarder.completion as CompletionSink).setException(task.getException())
        }
    }

    companion object {
        @JvmStatic
        fun buildEventJson(bundle: Bundle, name: String?): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }
}
