/*
 * Watches the name holder's text through a snapshot flow and passes what AppUtils.trackChanges
 * emits to an ActionTask, the same task type loadPractice uses, but with a final argument of 1.
 */
package app.action

import app.lazy.pager.TextStateHolder
import app.util.AppUtils
import holder.ActionHolder
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshotFlow

internal suspend fun syncPractice(
    name: TextStateHolder,
    refreshTrigger: ActionHolder,
    practices: List<*>,
    selectedName: TextStateHolder,
    progress: MutableFloatState,
    onError: (String) -> Unit,
    selectedType: TextStateHolder
) {
    // Here name comes before selectedName, the reverse of the two holders' order in loadPractice.
    AppUtils.trackChanges(snapshotFlow { name.text.value }).collect(
        ActionTask(
            refreshTrigger,
            practices,
            name,
            selectedName,
            progress,
            onError,
            selectedType,
            1
        )
    )
}
