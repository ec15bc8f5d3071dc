/*
 * Abstract base that keeps a BasePracticeTask as taskData for subclasses.
 */
package practice.task

import com.prinolix.ed.domain.model.scene.practice.BasePracticeTask

abstract class PracticeTaskHolder(
    val taskData: BasePracticeTask
)
