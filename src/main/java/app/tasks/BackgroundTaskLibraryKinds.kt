/*
 * Runs one of six jobs chosen by the integer type, with owner as the receiver and argument as the
 * input. call() runs types 0, 1, 2 and 4 directly and hands types 3 and 5 to createTask(), which
 * returns a za.h_2; any other type returns null. owner and argument must have the classes each
 * branch casts them to, or the cast throws ClassCastException.
 */
package app.tasks

import android.os.Binder
import android.os.Process
import android.util.Log
import app.tasks.a_2
import java.io.File
import java.util.concurrent.Executor
import app.adapter.h5_2
import app.adapter.n5_2
import app.adapter.q3_2

/**
 * The library-internal kinds of BackgroundTask, moved here verbatim: type 0 is the worker callable
 * of androidx.loader's ModernAsyncTask (a_2), types 1 and 2 are Firebase measurement app-instance-id
 * lookups, types 3-5 are Crashlytics cached-report jobs. Nothing of the app builds these kinds; this
 * file stays out of the build (build-tools/not-yet-built.txt).
 */
class BackgroundTaskLibraryKinds(val owner: Any?, val type: Int, var argument: Any?) {

    /**
     * The secondary constructor fixes type 0 with no argument, so call() takes its first branch.
     */
    constructor(task: a_2) : this(task, 0, null)

    fun call(): Any? {
        when (type) {
            0 -> {
                val task = owner as a_2
                task.J.set(true)
                try {
                    // Priority 10 is Android's background priority, so this work runs below the UI
                    // thread.
                    Process.setThreadPriority(10)
                    task.L.c()

                    // Sends any Binder commands queued on this thread after the work finishes.
                    Binder.flushPendingCommands()
                } catch (e: Throwable) {
                    // Mark the task as cancelled before rethrowing.
                    task.I.set(true)
                    throw e
                } finally {
                    // Runs after both success and a rethrown error, always with null.
                    task.a(null)
                }
                return null
            }
            1 -> {
                val task = owner as q3_2
                task.e.b()
                // H is read only after e.b() has run, and passes through h5_2.H before M receives
                // the nullable String argument.
                val cookie = task.e.H
                h5_2.H(cookie)
                return cookie.M(argument as String?)
            }
            2 -> {
                val cookie = owner as h5_2
                val appSettings = (argument as n5_2).s
                j6.d_2.s0(appSettings)
                val consent = cookie.K(appSettings)
                // Both the consent from the stored settings and the consent decoded from a0 must
                // allow ANALYTICS_STORAGE; if either refuses, a message is logged and null is
                // returned.
                if (consent.f(ua.f_2.ANALYTICS_STORAGE) && ua.g_2.b((argument as n5_2).a0).f(ua.f_2.ANALYTICS_STORAGE)) {
                    return cookie.I(argument as n5_2).E()
                } else {
                    cookie.d().S.b("Analytics storage consent denied. Returning null app instance id")
                    return null
                }
            }
            3 -> return createTask()
            4 -> {
                oc.j_2.a(owner as oc.j_2, argument as String?)
                return null
            }
            // Type 5 reaches createTask's else branch, so owner must be an oc.m_2 and argument an
            // m5.g_2 or null.
            5 -> return createTask()
            else -> return null
        }
    }

    // Builds the asynchronous task for the crash report jobs.
    fun createTask(): za.h_2<*> {
        when (type) {
            3 -> {
                val task = owner as g5.e_2
                // A false argument deletes the cached files; true takes the sending path.
                if (!(argument as Boolean)) {
                    // Level 2 is VERBOSE, so the message is logged only when verbose logging is
                    // enabled for this tag.
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
                    }

                    val appUtils = task.G as oc.j_2
                    @Suppress("UNCHECKED_CAST")
                    val transportFiles = sc.b_2.p((appUtils.f.b as File).listFiles(oc.j_2.p)) as List<File>
                    for (file in transportFiles) {
                        file.delete()
                    }

                    val crashlyticsUtils = appUtils.k.b
                    val reportsUtils: sc.b_2 = crashlyticsUtils.b

                    // The three report directories are each listed and passed to sc.a_2.a in turn.
                    val nativeCrashFiles = sc.b_2.p((reportsUtils.d as File).listFiles())
                    sc.a_2.a(nativeCrashFiles)

                    val internalCrashFiles = sc.b_2.p((reportsUtils.e as File).listFiles())
                    sc.a_2.a(internalCrashFiles)

                    val openSessionFiles = sc.b_2.p((reportsUtils.f as File).listFiles())
                    sc.a_2.a(openSessionFiles)

                    val nativeReports = appUtils.o
                    nativeReports.d(null)
                    // The delete path also returns a za.h_2, so callers handle both paths the same
                    // way.
                    return ez.c_2.Z(null)
                } else {
                    // Level 3 is DEBUG.
                    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
                    }
                    val sendMode = argument as Boolean
                    val cookie = task.G as oc.j_2
                    val crashlyticsUtils: oc.p_2 = cookie.b

                    if (sendMode) {
                        (crashlyticsUtils.h as za.i_2).d(null)
                        val executor = cookie.d.a as Executor

                        @Suppress("UNCHECKED_CAST")
                        return (task.s as za.h_2<Any?>).o(executor, g5.c_2(this, executor, 15))
                    }

                    throw IllegalStateException("An invalid data collection token was used.")
                }
            }
            else -> return oc.m_2.a(owner as oc.m_2, argument as m5.g_2?)
        }
    }
}
