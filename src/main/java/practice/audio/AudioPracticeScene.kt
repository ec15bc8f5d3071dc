/*
 * Practice task holder for an audio task that creates one AudioPlayer from the task's audio file
 * path and the shared integer flow passed in.
 */
package practice.audio

import com.prinolix.ed.domain.model.scene.practice.AudioPracticeTask
import app.audioplayer.AudioPlayer
import kotlinx.coroutines.flow.MutableSharedFlow
import practice.task.PracticeTaskHolder

class AudioPracticeScene(
    audioPracticeTask: AudioPracticeTask,
    shared: MutableSharedFlow<Int>
) : PracticeTaskHolder(audioPracticeTask) {
    val audioPlayer=AudioPlayer(
        audioPracticeTask.audioFilePath,
        shared,
    )

}
