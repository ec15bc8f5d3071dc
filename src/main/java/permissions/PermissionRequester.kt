package permissions

import androidx.activity.ComponentActivity

/**
 * Handles a runtime permission the user refused, with the activity that asked for it.
 */
interface PermissionRequester {
    fun onPermissionDenied(activity: ComponentActivity)
}
