package app.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The adventure content cache preferences ("main_content_cache_sp", the file StartupContentLoader
 * reads the adventure loading status from). Each save opens the file, runs the edits on its editor
 * and applies them asynchronously.
 */
class JaltaLorDatabase(val context: Context) {
    fun save(edits: SharedPreferences.Editor.() -> Unit) =
        context.getSharedPreferences("main_content_cache_sp", Context.MODE_PRIVATE)
            .edit()
            .apply(edits)
            .apply()
}
