package app.storage

import android.media.MediaPlayer

/** Helpers for the media players and the request header builder. */
object AppHelpers {
    /** Returns [player] to its idle state so it can be prepared again. */
    @JvmStatic
    fun resetPlayer(player: MediaPlayer) = player.reset()

    /** Frees [player]; it cannot be used afterwards. */
    @JvmStatic
    fun releasePlayer(player: MediaPlayer) = player.release()

    /** A header name must be non-empty printable ASCII without spaces. */
    @JvmStatic
    fun checkHeaderName(name: String) {
        require(name.isNotEmpty()) { "name is empty" }
        for (i in name.indices) {
            val c = name[i]
            require(c in '\u0021'..'\u007e') {
                "Unexpected char 0x%02x at %d in header name: %s".format(c.code, i, name)
            }
        }
    }

    /** A header value may hold tabs and printable ASCII only. */
    @JvmStatic
    fun checkHeaderValue(value: String, name: String) {
        for (i in value.indices) {
            val c = value[i]
            require(c == '\t' || c in '\u0020'..'\u007e') {
                "Unexpected char 0x%02x at %d in %s value".format(c.code, i, name)
            }
        }
    }
}
