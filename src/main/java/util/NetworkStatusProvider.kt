package util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Whether the device can reach the internet right now; the practice screen checks it before an
 * answer is submitted. The application hands over its ConnectivityManager at start; until then the
 * network counts as reachable, so the answer is submitted and a failed request reports the error.
 */
object NetworkStatusProvider {
    @Volatile
    var connectivityManager: ConnectivityManager? = null

    @JvmStatic
    fun isConnected(): Boolean {
        val manager = connectivityManager ?: return true
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
