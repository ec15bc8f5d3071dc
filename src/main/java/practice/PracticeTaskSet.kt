/*
 * Converts each task of a default practice into a model chosen by its subtype and stores them in
 * itemsData when the set is created. Only listen tasks receive the speech controller and
 * screen-view logger.
 */
package practice

import app.analytics2.ScreenViewLogger
import app.enums.ListenPracticeViewModel
import app.practice.base.PracticeTaskBase
import app.practice.text.TextPracticeState
import app.replay.SpeechController
import com.prinolix.ed.domain.model.scene.practice.BaseDefaultPracticeTask
import com.prinolix.ed.domain.model.scene.practice.DefaultPracticeTask
import image.practice.ImagePracticeViewModel
import practice.task.PracticeTaskHolder

/**
 * Holds the item models built from the tasks of a default practice.
 * @param task The practice task.
 */
class PracticeTaskSet(
    task: DefaultPracticeTask,
    private val drararoService: SpeechController,
    private val analyticsService: ScreenViewLogger
) : PracticeTaskHolder(task) {

    /**
     * Filled once in init with one entry per task, in the same order as task.tasks.
     */
    val itemsData = ArrayList<PracticeTaskBase>()

    init {
        val mapped = task.tasks.map {
            // As an expression without else, this when must cover every subtype, so a task type
            // not listed here stops compilation until it is mapped.
            when (it) {
                is BaseDefaultPracticeTask.ImagePracticeTask -> {
                    ImagePracticeViewModel(it)
                }
                is BaseDefaultPracticeTask.ListenPracticeTask -> {
                    ListenPracticeViewModel(
                        taskData = it,
                        analyticsService = analyticsService,
                        drararoService = drararoService
                    )
                }
                is BaseDefaultPracticeTask.TextPracticeTask -> {
                    TextPracticeState(it)
                }
            }
        }
        itemsData.addAll(mapped)
    }
}
