package help

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The splash's update handler: a forced update (the FORCE_UPDATE alert's action) opens the app's
 * page in the store so the user can install the supported version.
 */
class AppUpdateLauncher(private val context: Context) : HelpService {
    override fun startUpdate() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        // Started from the application context, so the store opens in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
