/*
 * Holds the task, the analytics logger and the speech controller for a listen practice, and
 * exposes playback and speed as Compose state. On creation it launches a coroutine in the
 * inherited scope. That coroutine mirrors the controller's speech status into playing, so playing
 * is true only while the status is Started.
 */
package app.enums

import app.analytics2.ScreenViewLogger
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.practice.base.PracticeTaskBase
import app.replay.SpeechController
import app.replay.SpeechStatus
import com.prinolix.ed.domain.model.scene.practice.BaseDefaultPracticeTask.ListenPracticeTask
import kotlinx.coroutines.launch

/** State of a listen practice task: playback status and speech rate. */
internal class ListenPracticeViewModel(
    taskData: ListenPracticeTask,
    analyticsService: ScreenViewLogger,
    drararoService: SpeechController,
) : PracticeTaskBase(taskData) {
    val task: ListenPracticeTask = taskData
    val analytics: ScreenViewLogger = analyticsService
    val drararo: SpeechController = drararoService

    val playing: MutableState<Boolean> = mutableStateOf(value = false)
    /**
     * Starts at 1.0 and is changed only by the speed label's click handler.
     */
    val speed: MutableState<Float> = mutableStateOf(value = 1.0f)

    init {
        scope.launch {
            // Any status other than Started sets playing to false.
            drararo.speechStatusState.collect { status ->
                playing.value = status == SpeechStatus.Started
            }
        }
    }

}
