package app.shared

// Members of MultiTask moved here unchanged and kept out of the build: R8 merged these library
// internals into the app's MultiTask, and nothing of the app constructs their kinds or calls
// them. They are a Firebase measurement scope callback (d), the Crashlytics startup report
// sending (then(settings)), the Firebase messaging rpc retry (then(task)) and the measurement
// component's kind 22 constructor. MultiTask was declared as
// `class MultiTask : Continuation<Any?, Any?>, com.google.android.gms.internal.measurement.u_2, SuccessContinuation<Any?, Any?>, HttpClient.CallTemplate`;
// all but HttpClient.CallTemplate belong to these members.

import com.google.android.gms.internal.measurement.j3_2
import app.shared.e_2
import app.shared.i_2
import app.practice.e0_2
    override fun d(value: com.google.android.gms.internal.measurement.n_2): i_2 {
        val scope = (first as i_2).z()
        val name = second as String
        scope.F(name, value)
        (scope.J as MutableMap<Any?, Any?>).put(name, true)
        return scope
    }

    override fun then(settings: Any?): Task<Any?> {
        val result: Task<Any?>
        if ((settings as uc.a_2?) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            result = Tasks.forResult(null)
        } else {
            oc.j_2.b(((second as e4.e_2).H as e_2).G as oc.j_2)
            (((second as e4.e_2).H as e_2).G as oc.j_2).k.d(null, first as Executor)
            (((second as e4.e_2).H as e_2).G as oc.j_2).o.d(null)
            result = Tasks.forResult(null)
        }
        return result
    }

    override fun then(task: Task<Any?>): Any? {
        val rpc = first as z9.b_2
        val bundle = second as Bundle
        var result: Task<*> = task
        // A result holding "google.messenger" triggers a second rpc.a call with the same bundle;
        // any other task is returned unchanged.
        if (result.isSuccessful()) {
            val response = result.getResult() as Bundle?
            if (response != null && response.containsKey("google.messenger")) {
                result = rpc.a(bundle).o(z9.l_2.s, r6.g_2.X)
            }
        }
        return result
    }

    constructor(measurementComponent: j3_2?, roomComponent: e0_2?) {
        kind = 22
        first = measurementComponent
        second = roomComponent
    }

