package app.util

import android.content.SharedPreferences
import app.ui2.PrefsWriterFunction

/** Writes one int preference whose key is chosen by number, as in [PrefsWriterFunction]. */
object PreferenceWriter {
    /** Stores [value] under the key numbered [key] (10 languages list version, 17 last unsupported scene, ...) and applies it. */
    @JvmStatic
    fun putInt(preferences: SharedPreferences, value: Int, key: Int) {
        val editor = preferences.edit()
        PrefsWriterFunction(value, key).writeTo(editor)
        editor.apply()
    }
}
