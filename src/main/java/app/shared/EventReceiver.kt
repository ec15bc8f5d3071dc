package app.shared

import android.os.Bundle

/**
 * Receives an analytics event handed on by [MultiTypeHolder.onMessage]: its params bundle and its name.
 */
fun interface EventReceiver {
    fun onEvent(params: Bundle, name: String)
}
