/*
 * Hands the text practice task to PracticeTaskBase and keeps it typed as TextPracticeTask so the
 * screen can read its text directly.
 */
package app.practice.text

import app.practice.base.PracticeTaskBase
import com.prinolix.ed.domain.model.scene.practice.BaseDefaultPracticeTask

class TextPracticeState(taskData: BaseDefaultPracticeTask.TextPracticeTask) : PracticeTaskBase(taskData) {
    val task = taskData
}
