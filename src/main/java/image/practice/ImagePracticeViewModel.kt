package image.practice

import com.prinolix.ed.domain.model.scene.practice.BaseDefaultPracticeTask
import practice.BaseTaskViewModel

class ImagePracticeViewModel(
    taskData: BaseDefaultPracticeTask.ImagePracticeTask,
) : BaseTaskViewModel(taskData) {
    /**
     * Typed as the image task so callers can read imageDirectoryPath.
     */
    val task: BaseDefaultPracticeTask.ImagePracticeTask = taskData
}
