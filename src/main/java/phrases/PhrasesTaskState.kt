package phrases

import alert.AppForegroundService
import alert.InitialiseVideo
import com.prinolix.ed.domain.model.scene.practice.VideoPracticeTask
import practice.task.PracticeTaskHolder

/**
 * The task of a video practice: the foreground host's video player is asked once, when the task is
 * built, to load the practice's video.
 */
class PhrasesTaskState(
    videoPracticeTask: VideoPracticeTask,
    appForegroundService: AppForegroundService,
) : PracticeTaskHolder(videoPracticeTask) {
    init {
        appForegroundService.alerts.tryEmit(InitialiseVideo(videoPracticeTask.videoFilePath))
    }
}
