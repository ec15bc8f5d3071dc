/*
 * Passes a LongTextPracticeTask to the PracticeTaskHolder base and keeps an event channel, a
 * string table and a TextLayoutState that stays null until assigned.
 */
package app.longtext

import app.events.EventChannel
import app.text.TextLayoutState
import com.prinolix.ed.domain.model.scene.practice.LongTextPracticeTask
import localization.StringTable
import practice.task.PracticeTaskHolder

class LongTextExpandState(
    private val longTextPracticeTask: LongTextPracticeTask,
    private val scope: EventChannel,
    private val localizationService: StringTable,
) : PracticeTaskHolder(longTextPracticeTask) {

    var viewModel: TextLayoutState? = null
}
