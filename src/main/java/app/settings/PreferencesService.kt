/*
 * Applies a batch of edits to the private preferences file named STATUS_CACHE_NAME.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences

class PreferencesService(val context: Context) {

    /**
     * apply writes to disk in the background, so edit returns before the file is saved.
     */
    fun edit(editPreferences: SharedPreferences.Editor.() -> Unit) =
        context.getSharedPreferences("STATUS_CACHE_NAME", Context.MODE_PRIVATE)
            .edit()
            .apply(editPreferences)
            .apply()
}
