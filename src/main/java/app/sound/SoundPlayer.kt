/*
 * Loads sound files and raw resources into one shared SoundPool of five streams and plays them by
 * each selector's key. playResource plays a key that already has a sample id, and otherwise loads
 * it with a ResourcePlayLambda that plays it once loading succeeds. loadedIds, playingStreams and
 * loadingResources hold the shared state that pause, updateVolume and unload read back.
 */
package app.sound

import android.content.Context
import android.media.SoundPool
import app.components.lastFileOrNull
import playback.PlaybackSettings
import audio.sound.PlayPauseAction
import java.io.File
import storage.filter.ExactFile
import storage.filter.FileSelector
import storage.filter.LastFileInFolder
import storage.filter.RawResourceSound
import storage.filter.SoundVolumeCategory

object SoundPlayer {
    @Suppress("deprecation")
    val soundPool = SoundPool.Builder()
        .setMaxStreams(5)
        .build()

    /**
     * Holds one pending listener per sample id. The entry is removed when that sample finishes
     * loading, so each listener fires at most once.
     */
    private val loadListeners = mutableMapOf<Int, SoundPool.OnLoadCompleteListener>()

    init {
        // SoundPool takes a single listener, so this one forwards each completion to the listener
        // that loadResource or loadFromPath stored for that sample id.
        soundPool.setOnLoadCompleteListener { pool, sampleId, status ->
            loadListeners.remove(sampleId)?.onLoadComplete(pool, sampleId, status)
        }
    }

    /**
     * Filled as soon as a load is requested, before it completes, and cleared by unload.
     * SoundLoadListener ignores completions whose key is no longer here.
     */
    val loadedIds = mutableMapOf<Any, Int>()
    /**
     * Only the most recent stream per key is kept, so pause acts on the latest play of that key.
     */
    val playingStreams = mutableMapOf<Any, Int>()
    val loadingResources = mutableSetOf<Any>()

    fun playSound(
        id: Int,
        key: Any,
        volume: Float,
        looping:Int,
        action: PlayPauseAction? = null
    ){
        val streamId = soundPool.play(
            id,
            volume,
            volume,
            1, // priority
            looping, // 0 = no loop / -1 = inf loop
            1f // playback rate
        )
        playingStreams[key] = streamId
        // The action runs right after play is requested, not when the sound ends.
        action?.invoke()
    }


    fun playResource(
        resource: FileSelector,
        context: Context,
        volume: SoundVolumeCategory,
        onComplete: Boolean = false,
        looping:Boolean = false
    ) {
        if (PlaybackSettings.INSTANCE.shouldPlaySound) {
            val vol = volume.level()
            val loadedId = loadedIds[resource.key()]
            if (loadedId != null) {
                playSound(
                    loadedId, resource.key(), vol, if(looping) -1 else 0,
                    action = if(onComplete)PlayPauseAction(resource, 3) else null
                )
            } else {
                val playWhenLoaded = ResourcePlayLambda(looping, resource, onComplete, vol)
                loadResource(
                    resource = resource,
                    context,
                    callback = playWhenLoaded
                )
            }
        }
    }

    fun preload(key: RawResourceSound, context: Context){
        if (PlaybackSettings.INSTANCE.shouldPlaySound)
        {
            loadResource(key, context, callback = null)
        }
    }

    fun loadResource(
        resource: FileSelector,
        context: Context,
        callback: Function1<Int, Unit>? = null
    ) {
        // Returns early for a key that already has a sample id or is being loaded, so repeated
        // calls load each key at most once until unload removes it.
        val key = resource.key()
        // already loaded
        if(loadedIds[key]!=null)return
        // already loading
        if(loadingResources.contains(key))return
        loadingResources.add(key)

        when(resource){
            is ExactFile -> {
                try {
                    val path = File(context.filesDir, resource.filePath).absolutePath
                    loadFromPath(path,resource.key(),callback)
                }catch (t:Exception){
                    loadingResources.remove(key)
                }
            }
            is LastFileInFolder -> {
                try {
                    // When the folder yields no file, the thrown exception reaches the catch
                    // below, which releases the key so a later call can try again.
                    val file = lastFileOrNull(File(context.filesDir, resource.filePath))
                    val path = file?.absolutePath
                        ?: throw Exception("no file found for ${resource.filePath}")
                    loadFromPath(path,resource.key(),callback)
                }catch (e:Exception){
                    loadingResources.remove(key)
                }
            }
            is RawResourceSound -> {
                val afd = context.resources.openRawResourceFd(resource.resourceId)
                val sampleId = soundPool.load(afd,1)
                loadedIds[key] = sampleId
                // Each load registers its own listener, keyed by sample id.
                loadListeners[sampleId] =
                    SoundLoadListener(
                        0,
                        key,
                        callback
                    )
                afd.close()
                loadingResources.remove(key)
            }
        }
    }

    fun loadFromPath(
        path: String,
        key: Any,
        // when it loads resource,
        // it starts playing [playSound]
        callback: Function1<Int, Unit>? = null
    ) {
        // The listener is registered under the new sample id. A given callback runs only if this
        // sample loads with status 0 and the key is still in loadedIds.
        val sampleId = soundPool.load(path, 1)
        loadedIds[key] = sampleId
        loadListeners[sampleId] = SoundLoadListener(1, key, callback)
        loadingResources.remove(key)
    }

    fun pause(resource: FileSelector){
        val id = playingStreams[resource.key()] ?: return
        soundPool.pause(id)
    }

    fun updateVolume(
        key: RawResourceSound,
        soundVolume: SoundVolumeCategory,
        looping: Boolean = false,
        onComplete: Boolean = false,
    ){
        if (PlaybackSettings.INSTANCE.shouldPlaySound) {
            val resourceKey = key.key()
            // This starts a new stream of the loaded sample at the category's level rather than
            // changing an existing stream, and the new stream id replaces the old one in
            // playingStreams. A key that is not loaded does nothing.
            val newId = loadedIds[resourceKey] ?: return
            playSound(
                id = newId,
                key = resourceKey,
                volume = soundVolume.level(),
                looping = if(looping) -1 else 0,
                action = if(onComplete)PlayPauseAction(key, 4) else null
            )
        }
    }


    fun updateSoundEffectVolume(key: RawResourceSound){
        updateVolume(key = key, soundVolume = SoundVolumeCategory.SoundEffectVolume)
    }

    fun unload(resource: FileSelector){
        val id = loadedIds[resource.key()]
        val key = resource.key()
        if(id==null) return
        // Both the sample id and the stream id for the key are dropped, and loadingResources is
        // left unchanged.
        soundPool.unload(id)
        loadedIds.remove(key)
        playingStreams.remove(key)
    }
}
