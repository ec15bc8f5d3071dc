package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.Pair

/**
 * Central analytics logger using Firebase Analytics
 * Provides type-safe event logging with parameter builder
 */
class AnalyticsLogger(
    context: Context
) {
    private val firebaseAnalytics: FirebaseAnalytics? = FirebaseAnalytics.getInstance(context)

    /**
     * Log an analytics event with optional parameters
     *
     * @param event The analytics event to log
     * @param params Optional parameters as vararg of [Pair] of [AnalyticsParam] to String value
     */
    fun log(event: AnalyticsEvent, vararg params: Pair<AnalyticsParam, String>) {
        // Logging is skipped when firebaseAnalytics is null; with no params an empty Bundle is
        // still sent.
        firebaseAnalytics?.logEvent(event.name, params.toBundle())
    }

    /**
     * Convert pairs of parameters to a Bundle
     */
    private fun Array<out Pair<AnalyticsParam, String>>.toBundle(): Bundle {
        val bundle = Bundle()
        // A repeated AnalyticsParam overwrites the earlier value, because putString replaces an
        // existing key.
        forEach { (param, value) ->
            bundle.putString(param.paramName, value)
        }
        return bundle
    }
}
