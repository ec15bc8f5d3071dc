package app.practice.base

import com.prinolix.ed.domain.model.scene.practice.BaseDefaultPracticeTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class PracticeTaskBase(val taskData: BaseDefaultPracticeTask) {
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling the others in this scope.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
}
