/*
 * Holds an image practice task, passing it to the shared base and exposing its exact type.
 */
package image.practice

import com.prinolix.ed.domain.model.scene.practice.BaseDefaultPracticeTask
import app.practice.base.PracticeTaskBase

class ImagePracticeViewModel(
    taskData: BaseDefaultPracticeTask.ImagePracticeTask,
) : PracticeTaskBase(taskData) {
    val task: BaseDefaultPracticeTask.ImagePracticeTask = taskData
}
