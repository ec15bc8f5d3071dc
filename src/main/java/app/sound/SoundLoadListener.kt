package app.sound

import android.media.SoundPool

// Hands the loaded sound id of [key] to the callback once loading has finished
class SoundLoadListener(
    private val kind: Int,
    private val key: Any,
    private val callback: Function1<Int, Unit>?,
) : SoundPool.OnLoadCompleteListener {
    /**
     * The id comes from loadedIds by key, and nothing runs if the key has been removed, if
     * another sample finished, or if loading failed.
     */
    override fun onLoadComplete(pool: SoundPool?, sampleId: Int, status: Int) {
        val id = SoundPlayer.loadedIds[key] ?: return
        if (sampleId != id || status != 0) return
        callback?.invoke(id)
    }
}
