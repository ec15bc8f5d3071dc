/*
 * Drives one MediaPlayer from a stream of PlayerState values; kind 0 is the only mode that acts,
 * and other kinds ignore every value. NotPlaying resets the player. Running applies the volume,
 * installs error and completion listeners, picks a data source from the state's FileSelector and
 * starts asynchronous preparation. The untyped constructor values are cast inside the kind-0
 * branch, so a kind-0 collector needs a MediaPlayer, a Context and a MutableState<PlayerState>, or
 * the casts throw.
 */
package app.media.player

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import app.components.lastFileOrNull
import app.storage.AppHelpers
import storage.filter.ExactFile
import storage.filter.LastFileInFolder
import storage.filter.RawResourceSound
import app.ui.actions.PlayerErrorAction
import kotlinx.coroutines.flow.FlowCollector
import java.io.File

class PlaybackCollector(
    private val player: Any?,
    private val context: Any?,
    private val playerState: Any?,
    private val shouldStart: Boolean,
   private val kind:Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0->{
                val currentState=value as PlayerState
                val mediaPlayer=player as MediaPlayer
                when (currentState) {
                    NotPlaying -> AppHelpers.resetPlayer(mediaPlayer)
                    is Running -> {
                        // One volume level is applied to both the left and right channels.
                        val soundVolume = currentState.volume.level()
                        mediaPlayer.setVolume(soundVolume, soundVolume)
                        val appContext: Context = context as Context
                        val fileSelector= currentState.dataSource

                        // shouldStart becomes isLooping for both callbacks; in PlayerStartAction
                        // that flag releases the player once playback completes.
                        val errorCallback: (String) -> Unit = PlayerErrorAction(
                            playingState = currentState,
                            player = mediaPlayer,
                            playerState = playerState as MutableState<PlayerState>,
                            isLooping = shouldStart
                        )
                        val completionCallback = PlayerStartAction(
                            state = currentState,
                            player = mediaPlayer,
                            playerState = playerState,
                            isLooping = shouldStart
                        )
                        // The listeners are attached before the data source is set, so errors
                        // reported during preparation already reach errorCallback.
                        with(mediaPlayer) {
                            setOnErrorListener(ErrorListener(errorCallback))
                            setOnCompletionListener(
                                CompletionListener(
                                    completionCallback,
                                    0
                                )
                            )
                            try {
                                when (fileSelector) {
                                    is ExactFile ->
                                        with(fileSelector.filePath) {
                                            if (isNullOrEmpty()) {
                                                // Returning here leaves emit without calling
                                                // prepareAsync; the player stays unprepared with its
                                                // new listeners attached.
                                                return errorCallback("on null or empty exact file path")
                                            } else {
                                                // Paths are relative to the app's private files
                                                // directory, for example "sounds/a.mp3" resolves to
                                                // filesDir/sounds/a.mp3.
                                                setDataSource(File(appContext.filesDir, this).absolutePath)
                                            }
                                        }

                                    is LastFileInFolder -> {
                                        with(fileSelector.filePath) {
                                            if (isNullOrEmpty()) {
                                                return errorCallback("on null or empty folder path")
                                            } else {
                                                // The folder's last file is chosen by
                                                // lastFileOrNull; its possibly null path is passed
                                                // on as it is.
                                                setDataSource(
                                                    File(
                                                        appContext.filesDir,
                                                        this
                                                    ).lastFileOrNull()?.absolutePath
                                                )
                                            }
                                        }
                                    }

                                    is RawResourceSound -> {
                                        val afd: AssetFileDescriptor =
                                            appContext.resources.openRawResourceFd(fileSelector.resourceId)
                                        // The descriptor is closed right after setDataSource,
                                        // whether or not that call succeeds; MediaPlayer lets the
                                        // caller close it once the call returns.
                                        try {
                                            setDataSource(
                                                afd.fileDescriptor,
                                                afd.startOffset,
                                                afd.length
                                            )
                                        } finally {
                                            afd.close()
                                        }
                                    }
                                }
                                // prepareAsync returns at once; readiness is reported later
                                // through the player's OnPreparedListener, and failures through
                                // the error listener set above.
                                prepareAsync()
                            } catch (_: Exception) {
                                // Any exception from setting the source or starting preparation,
                                // such as a missing file or a player in the wrong state, becomes
                                // an error callback naming the selector.
                                errorCallback("safe prepare error for state: $fileSelector")
                            }
                        }
                    }
                }
            }
            // Kind 1 (the word card's height animation, over WordState members that exist nowhere) is in
            // PlaybackCollectorUnbuiltKinds.kt, out of the build.
            else -> {}
        }
    }
}
