package scene.views

import android.media.MediaPlayer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.audioplayer.PlayerPositionPoller
import practice.audio.AudioPracticeScene
import util.resolveFile
import java.io.File

/** Scene views the practice dispatch names (scene/insertnumbers/ContentLambda.kt). */
object SceneViews {
    /**
     * The audio task of an audio practice: its file, from the app's files, in a media player the task's
     * [app.audioplayer.AudioPlayer] follows (its position polled while the player is prepared), and one play/pause
     * control; the player is released when the task leaves.
     */
    @Composable
    fun AudioPracticeView(scene: AudioPracticeScene) {
        val audioPlayer = scene.audioPlayer
        val context = LocalContext.current
        val mediaPlayer = remember(audioPlayer) { mutableStateOf<MediaPlayer?>(null) }
        val playing = remember(audioPlayer) { mutableStateOf(false) }
        DisposableEffect(audioPlayer) {
            val player = MediaPlayer()
            player.setOnPreparedListener { mediaPlayer.value = it }
            player.setOnCompletionListener { playing.value = false }
            player.setDataSource(resolveFile(File(context.filesDir, audioPlayer.audioFilePath)).path)
            player.prepareAsync()
            onDispose {
                mediaPlayer.value = null
                player.release()
            }
        }
        LaunchedEffect(mediaPlayer.value) { PlayerPositionPoller(mediaPlayer, audioPlayer)() }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Button({
                mediaPlayer.value?.let { player ->
                    if (player.isPlaying) player.pause() else player.start()
                    playing.value = player.isPlaying
                }
            }, Modifier.padding(vertical = 4.dp), enabled = mediaPlayer.value != null) {
                Text(if (playing.value) "\u25A0" else "\u25B6")
            }
            Text("${audioPlayer.position.value / 1000}s", Modifier.padding(start = 8.dp))
        }
    }
}
